/*
 * Draws a pie chart with a legend from applet parameters. init reads the title lines, then
 * "count,name" pairs into parallel count and name lists, and sums the counts. paint depends on
 * those lists and that total, which the applet lifecycle fills before painting. It draws centred
 * titles, then filled arcs built from running totals, a gray outline, and one legend row per entry
 * showing its colour, name, count and share.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;

/**
 * 円グラフのアプレット<br>
 * グラフ表示画面（&lt;APPLET code="CircleGraph.class" codebase="[コンテキスト]/applets"&gt;）から
 * 次のパラメータを受け取り、件数の割合を円グラフと凡例で表示します。<br>
 * appletWidth、appletHeight : アプレットの幅、高さ<br>
 * appletTitle_0、appletTitle_1、… : タイトル（1行ずつ）<br>
 * dat_0、dat_1、… : 「件数,表示名」
 */
public class CircleGraph extends Applet {

	private static final long serialVersionUID = 1L;

	/** 扇形の色（順に繰り返す） */
	private static final Color[] COLORS = {
		new Color(0x33, 0x66, 0xCC), new Color(0xDC, 0x39, 0x12), new Color(0xFF, 0x99, 0x00),
		new Color(0x10, 0x96, 0x18), new Color(0x99, 0x00, 0x99), new Color(0x00, 0x99, 0xC6),
		new Color(0xDD, 0x44, 0x77), new Color(0x66, 0xAA, 0x00), new Color(0xB8, 0x2E, 0x2E),
		new Color(0x31, 0x63, 0x95), new Color(0x99, 0x44, 0x99), new Color(0x22, 0xAA, 0x99)
	};

	/** タイトル */
	private ArrayList<String> lstTitle = new ArrayList<String>();
	/** 表示名 */
	private ArrayList<String> lstName = new ArrayList<String>();
	/** 件数 */
	private ArrayList<Integer> lstCount = new ArrayList<Integer>();
	/** 件数の合計 */
	private int intTotal = 0;

	/**
	 * パラメータを読み込みます。
	 */
	@Override
	public void init() {
		setBackground(Color.white);
		// Reading stops at the first missing index, so appletTitle_0 and appletTitle_2 without
		// appletTitle_1 yields a single title; the dat_ loop below works the same way.
		for (int i = 0; getParameter("appletTitle_" + i) != null; i++) {
			lstTitle.add(getParameter("appletTitle_" + i));
		}
		for (int i = 0; getParameter("dat_" + i) != null; i++) {
			String strDat = getParameter("dat_" + i);
			// With no comma, indexOf gives -1 and substring(0, -1) throws; the catch sets the
			// count to 0, and the name becomes the whole string because substring(0) starts at
			// index 0.
			int intComma = strDat.indexOf(',');
			int intCount = 0;
			try {
				intCount = Integer.parseInt(strDat.substring(0, intComma).trim());
			} catch (Exception ex) {
				// Any text that is not an integer also counts as 0, so it draws no slice but still
				// gets a legend row.
				intCount = 0;
			}
			lstCount.add(new Integer(intCount));
			lstName.add(strDat.substring(intComma + 1));
			intTotal += intCount;
		}
	}

	/**
	 * タイトル、円グラフ、凡例を描画します。
	 */
	@Override
	public void paint(Graphics g) {
		int intWidth = getSize().width;
		int intHeight = getSize().height;
		Font fontTitle = new Font("Dialog", Font.BOLD, 14);
		Font fontLegend = new Font("Dialog", Font.PLAIN, 12);

		// タイトル
		g.setColor(Color.black);
		g.setFont(fontTitle);
		FontMetrics fmTitle = g.getFontMetrics();
		int intY = 10;
		for (int i = 0; i < lstTitle.size(); i++) {
			intY += fmTitle.getHeight();
			String strTitle = lstTitle.get(i);
			g.drawString(strTitle, (intWidth - fmTitle.stringWidth(strTitle)) / 2, intY);
		}
		intY += 20;

		// 円グラフ（件数がなければ外枠のみ）
		int intDiameter = Math.min(300, Math.min(intWidth / 2, intHeight - intY - 20));
		int intX = 20;
		if (intTotal > 0) {
			// Arcs start at 90 degrees (12 o'clock), and negative extents in AWT sweep clockwise.
			int intStart = 90;
			int intSum = 0;
			for (int i = 0; i < lstCount.size(); i++) {
				intSum += lstCount.get(i).intValue();
				// 累計から角度を求め、最後の扇形で360度にそろえる
				int intEnd = 90 - (int) Math.round(360.0 * intSum / intTotal);
				g.setColor(COLORS[i % COLORS.length]);
				g.fillArc(intX, intY, intDiameter, intDiameter, intStart, intEnd - intStart);
				intStart = intEnd;
			}
		}
		g.setColor(Color.gray);
		// The outline is drawn after the slices, so it also shows when the total is 0 and no slice
		// was filled.
		g.drawOval(intX, intY, intDiameter, intDiameter);

		// 凡例：色、表示名、件数、割合
		g.setFont(fontLegend);
		FontMetrics fmLegend = g.getFontMetrics();
		int intLegendX = intX + intDiameter + 30;
		int intLegendY = intY;
		for (int i = 0; i < lstName.size(); i++) {
			int intCount = lstCount.get(i).intValue();
			// Rounding per mille and then dividing by 10 gives one decimal: 1 of 3 gives
			// round(333.3)=333, shown as 33.3.
			String strPercent = (intTotal > 0) ? String.valueOf(Math.round(1000.0 * intCount / intTotal) / 10.0) : "0.0";
			g.setColor(COLORS[i % COLORS.length]);
			g.fillRect(intLegendX, intLegendY, 12, 12);
			g.setColor(Color.black);
			g.drawString(lstName.get(i) + " : " + intCount + " (" + strPercent + "%)",
					intLegendX + 18, intLegendY + fmLegend.getAscent());
			// Rows advance by at least 16 px so the 12 px swatches never overlap.
			intLegendY += Math.max(16, fmLegend.getHeight());
		}
	}
}
