/*
 * Command-line tool that rewrites the ACQUISITION_SET entry of ACQUISITION_SKIP.properties. The
 * first argument is the new value and the second is the base directory that the WEB-INF relative
 * path is appended to; the file is loaded, that one key is replaced, and the whole set is stored
 * back.
 */
package jp.co.prideza.manager.catalogload.util.properties;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * <ul>
 * <li>説明：ACQUISITION設定項目を更新するためのクラスです　</li>
 * <li>補足：</li>
 * </ul>
 */

public class AcquisitionSkipSet
{
	private static final String SKIP_PROPERTIES = "/WEB-INF/classes/ACQUISITION_SKIP.properties";
	/**
	 * <ul>
	 * <li>説明：メインロジック</li>
	 * <li>補足：</li>
	 * </ul>
	 * @param args
	 */
	public static void main(String args[])
	{
		try
		{
			// Every failure, including too few arguments, is printed here, so the process still
			// ends normally.
			exec(args);
		}
		catch(Exception e)
		{
			System.out.println("===============================");
			System.out.println("ERROR : " + e.getMessage());
			System.out.println("===============================");
			e.printStackTrace();
		}
	}

	private static void exec(String[] arg) throws Exception {
		String comment = "";
		Properties prop = new Properties();

		FileInputStream in = new FileInputStream(arg[1] + SKIP_PROPERTIES);
		try
		{
			prop.load(in);
		}
		finally
		{
			in.close();
		}
		// 項目の更新
		prop.setProperty("ACQUISITION_SET",arg[0]);
		// ファイルへのストア
		FileOutputStream out = new FileOutputStream(arg[1] + SKIP_PROPERTIES);
		try
		{
			// Storing rewrites the whole file in Properties format, so comments and key order from
			// the original file are not kept.
			prop.store(out, comment);
		}
		finally
		{
			out.close();
		}
	}
}
