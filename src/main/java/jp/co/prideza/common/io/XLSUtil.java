/*
 * Wraps a single-sheet HSSF workbook in one of two modes that are fixed at construction. In write
 * mode, setTitle must come first and fixes the column count that every add call must match. One of
 * the three output methods then writes the workbook and clears it, so each write-mode instance
 * produces one output. In read mode, formatCheck loads every row of the first sheet onto a stack,
 * top row first. hasNext, next and nextNoTrim then pop rows and convert their cells to strings.
 * m_nNowRow is the next row to write in write mode, and the count of rows already read in read
 * mode.
 */
package jp.co.prideza.common.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Stack;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.common.text.StringUtil;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPrintSetup;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class XLSUtil
{
	/**
	 * Mode values kept in m_bStatus, which each public writing or reading method checks before it
	 * does its work.
	 */
	private static final int STATUS_READ = 0 ;
	private static final int STATUS_WRITE = 1 ;
	/** セルの文字列書式 */
	private static final int CELL_DATA_FOMAT_STRING = 49;

	/** Status */
	private int m_bStatus ;
	/** Rows */
	private Stack<HSSFRow> m_stRows ;
	/** HttpServletResponse */
	private HttpServletResponse m_response ;
	/** HSSFWorkbook */
	private HSSFWorkbook m_workbook ;
	/** HSSFSheet */
	private HSSFSheet m_sheet ;
	/** HSSFStyle */
	private HSSFCellStyle m_style ;
	/** Column Count in Title Columns */
	private int m_nTitleColumnCount ;
	/** Now Row */
	private int m_nNowRow ;
	/** Title Inserted Flag */
	private boolean m_bTitleInserted ;
	// 印刷設定
	private HSSFPrintSetup m_printSize;

	/**
	 * Private, so every instance comes from the write or read constructor and has its mode set.
	 */
	private XLSUtil()
	{
	}

	/**
	 * XLSUtil constructor for writing.
	 * @param p_response - HttpServletResponse
	 */
	public XLSUtil( HttpServletResponse p_response )
	{
		this.m_response = p_response ;

		this.m_workbook = new HSSFWorkbook() ;
		this.m_sheet = m_workbook.createSheet() ;
		this.m_workbook.setSheetName( 0, "Sheet1", HSSFWorkbook.ENCODING_UTF_16 ) ;

		this.m_nTitleColumnCount = 0 ;
		this.m_nNowRow = 0 ;
		this.m_bTitleInserted = false ;

		HSSFFont font = m_workbook.createFont() ;
		font.setFontName( SRCResourceController.getString( "XLSUTIL_01" ) ) ;

		// Font height is in twentieths of a point: 0xdc is 220, and 220 / 20 gives 11 points for
		// data rows.
		font.setFontHeight( (short) 0xdc ) ;
		this.m_style = this.m_workbook.createCellStyle() ;
		this.m_style.setFont( font ) ;
		this.m_style.setDataFormat( (short) CELL_DATA_FOMAT_STRING ) ;

		// Sets the paper size on the sheet's own print setup, so it is saved with the workbook.
		this.m_printSize = m_sheet.getPrintSetup();
		this.m_printSize.setPaperSize( HSSFPrintSetup.A4_PAPERSIZE );

		this.m_bStatus = this.STATUS_WRITE ;
	}

	/**
	 * XLSUtil constructor for reading.
	 * @param is - InputStream of the XLS file
	 * @param strParamName - parameter name
	 * @param nTitleCount - number of columns to read
	 */
	public XLSUtil( InputStream is, String strParamName, int nTitleCount ) throws Exception
	{
		// In read mode this is the number of cells each next call returns, no matter how many
		// columns the file has.
		this.m_nTitleColumnCount = nTitleCount ;

		if( is == null )
		{
			throw new Exception( SRCResourceController.getString( "XLSUTIL_02" ) ) ;
		}

		// POI parses the whole stream here, and any error it raises reaches the caller.
		this.m_workbook = new HSSFWorkbook( new POIFSFileSystem( is ) ) ;
		this.m_nNowRow = 0 ;

		this.m_bStatus = this.STATUS_READ ;

		// Must run last: it sets m_sheet and builds the row stack that hasNext and next depend on.
		this.formatCheck() ;
	}

	/**
	 * Create Title.
	 * @param arrTitleColumn - title columns
	 */
	public void setTitle( String[] arrTitleColumn ) throws Exception
	{
		try
		{
			// Validation failures are logged and then rethrown unchanged.
			if( arrTitleColumn == null || arrTitleColumn.length == 0 )
			{
				throw new Exception( SRCResourceController.getString( "XLSUTIL_03" ) ) ;
			}
			else if( this.m_bStatus != this.STATUS_WRITE )
			{
				throw new Exception( SRCResourceController.getString( "XLSUTIL_04" ) ) ;
			}
		}
		catch( Exception e )
		{
			Logger.error( this, e.toString(), e ) ;
			throw e ;
		}

		HSSFCellStyle styleTitle = m_workbook.createCellStyle() ;
		styleTitle.setFillForegroundColor( (short) 13 ) ;
		styleTitle.setFillPattern( HSSFCellStyle.SOLID_FOREGROUND ) ;
		styleTitle.setBorderTop( HSSFCellStyle.BORDER_THIN ) ;
		styleTitle.setBorderBottom( HSSFCellStyle.BORDER_THIN ) ;
		styleTitle.setDataFormat( (short) CELL_DATA_FOMAT_STRING ) ;

		HSSFFont fontTitle = m_workbook.createFont() ;
		fontTitle.setFontName( "ＭＳ ゴシック" ) ;
		// 0x140 is 320 twentieths, which makes the title font 16 points.
		fontTitle.setFontHeight( (short) 0x140 ) ;
		styleTitle.setFont( fontTitle ) ;

		for( int i = 0; i < arrTitleColumn.length; i++ )
		{
			// Title cells go on the current row, which is row 0 on a fresh instance.
			HSSFCell cell = m_sheet.createRow( this.m_nNowRow ).createCell( (short) i ) ;
			cell.setCellType( HSSFCell.CELL_TYPE_STRING ) ;
			cell.setEncoding( HSSFCell.ENCODING_UTF_16 ) ;
			cell.setCellValue( arrTitleColumn[i] ) ;
			cell.setCellStyle( styleTitle ) ;
		}

		// From here on, add accepts only arrays of exactly this length: a 3-column title needs 3
		// items per row.
		this.m_nTitleColumnCount = arrTitleColumn.length ;
		this.m_bTitleInserted = true ;
		this.m_nNowRow++ ;
	}

	public void add( String[] arrItems ) throws Exception
	{
		try
		{
			// The checks run in this order, so on a read-mode instance the missing-title error is
			// raised before the status error.
			if( !this.m_bTitleInserted )
			{
				throw new Exception( SRCResourceController.getString( "XLSUTIL_05" ) ) ;
			}
			else if( arrItems == null || arrItems.length == 0 )
			{
				throw new Exception( SRCResourceController.getString( "XLSUTIL_06" ) ) ;
			}
			else if( arrItems.length != this.m_nTitleColumnCount )
			{
				throw new Exception( SRCResourceController.getString( "XLSUTIL_07" ) ) ;
			}
			else if( this.m_bStatus != this.STATUS_WRITE )
			{
				throw new Exception( SRCResourceController.getString( "XLSUTIL_08" ) ) ;
			}
		}
		catch( Exception e )
		{
			throw e ;
		}

		for( int i = 0; i < arrItems.length; i++ )
		{
			HSSFCell cell = m_sheet.createRow( this.m_nNowRow ).createCell( (short) i ) ;
			cell.setCellType( HSSFCell.CELL_TYPE_STRING ) ;
			cell.setEncoding( HSSFCell.ENCODING_UTF_16 ) ;
			cell.setCellValue( arrItems[i] ) ;
			// Data cells share the single style built in the constructor instead of creating a
			// style per cell.
			cell.setCellStyle( this.m_style ) ;
		}

		this.m_nNowRow++ ;
	}


	/**
	 * Create XLS File.
	 * @param p_strFileName - FileName(without extension)
	 */
	public void setXLSToResponse( String p_strFileName ) throws Exception
	{
		// The name is encoded to MS932 bytes and each byte is read back as one ISO-8859-1
		// character, so the header carries the raw MS932 bytes. An ASCII name is unchanged:
		// "report" becomes "report.xls".
		String strEncFileName = new String( p_strFileName.getBytes( "MS932" ), "ISO-8859-1" ) ;
		strEncFileName = strEncFileName + ".xls" ;

		this.m_response.setHeader( "Content-Disposition", "attachment; filename=\"" + strEncFileName + "\"" ) ;
		this.m_response.setContentType( "application/vnd.ms-excel" ) ;// アプリケーション

		ServletOutputStream sos = this.m_response.getOutputStream() ;

		try
		{
			m_workbook.write( sos ) ;
			sos.flush() ;
		}
		catch( FileNotFoundException e )
		{
			throw new FileNotFoundException( SRCResourceController.getString( "XLSUTIL_09" ) ) ;
		}
		catch( IOException e )
		{
			throw e ;
		}
		catch( Exception e )
		{
			throw e ;
		}
		finally
		{
			// Runs on success and on failure, so after this call the workbook is gone and no
			// further write or getWorkbookSize call can use it.
			sos.close() ;
			this.m_workbook = null ;
		}
	}

	/**
	 * Create XLS File to XLS path
	 * @param p_strUniqueKey - unique key
	 * @param p_strFileName  - Filename (extension is unnecessary)
	 * @return String - unique key + "/" + compressed file name
	 */
	public String setXLSToFile( String p_strUniqueKey, String p_strFileName) throws Exception
	{

		// The file goes into a subfolder named by the unique key, so different exports do not
		// share a folder.
		String strExportFolderPath = StaticObject.serverAbsolutePathCollections.getExportFolderPath();

		//エクスポートフォルダ内のファイルを削除する.
		ExportUtil.deleteExportFiles();

		//EXCELファイル名作成
		String strFileName = p_strFileName + ".xls";

		//出力先作成
		String strSaveFolder = strExportFolderPath + StaticFinal.PATH_SEPARATOR + p_strUniqueKey ;		//ユニークキー毎のディレクトリ

		FileOutputStream fos = null;

		try
		{
			// The result of mkdirs is ignored. If the folder is missing, FileOutputStream throws
			// FileNotFoundException, which is logged and replaced by the XLSUTIL_09 message.
			new File( strSaveFolder ).mkdirs();
			fos = new FileOutputStream( new File( strSaveFolder, strFileName ) ) ;
			m_workbook.write( fos ) ;
			fos.flush() ;
		}
		catch( FileNotFoundException e )
		{
			Logger.error(this, e.toString(), e);
			throw new FileNotFoundException( SRCResourceController.getString( "XLSUTIL_09" ) ) ;
		}
		catch( IOException e )
		{
			throw e ;
		}
		catch( Exception e )
		{
			throw e ;
		}
		finally
		{
			if( fos != null )
			{
				fos.close() ;
			}
			this.m_workbook = null ;
		}

		//圧縮
		String strCompressFileName = "";
		try
		{
			// Runs only after the .xls has been written and closed. The name returned by
			// makeCompressFile forms the result.
			strCompressFileName = IOUtil.makeCompressFile(strSaveFolder, strFileName);
		}
		catch (Exception ex)
		{
			Logger.error( this, LOGResourceController.getString("XLS_UTIL_01") , ex );
			throw ex ;
		}

		// For key "k1" and name "list", this writes <export>/k1/list.xls and returns "k1/"
		// followed by the compressed file's name.
		return p_strUniqueKey+ "/" + strCompressFileName;
	}

	/**
	 * Create XLS File to export folder
	 * @param p_strExportFolderPath - export folder path
	 * @param p_strFileName  - Filename (extension is unnecessary)
	 * @return String - file name
	 */
	public String setXLSToExportFolder( String p_strExportFolderPath, String p_strFileName) throws Exception
	{

		// Unlike setXLSToFile, this deletes nothing, adds no key subfolder and does not compress.
		// For "list" it returns "list.xls".
		String strExportFolderPath = p_strExportFolderPath;

		//EXCELファイル名作成
		String strFileName = p_strFileName + ".xls";

		//出力先作成
		String strSaveFolder = strExportFolderPath ;

		FileOutputStream fos = null;

		try
		{
			new File( strSaveFolder ).mkdirs();
			fos = new FileOutputStream( new File( strSaveFolder, strFileName ) ) ;
			m_workbook.write( fos ) ;
			fos.flush() ;
		}
		catch( FileNotFoundException e )
		{
			Logger.error(this, e.toString(), e);
			throw new FileNotFoundException( SRCResourceController.getString( "XLSUTIL_09" ) ) ;
		}
		catch( IOException e )
		{
			throw e ;
		}
		catch( Exception e )
		{
			throw e ;
		}
		finally
		{
			if( fos != null )
			{
				fos.close() ;
			}
			this.m_workbook = null ;
		}

		return strFileName;
	}

	/**
	 * Get Workbook-Size
	 */
	public int getWorkbookSize()
	{
		// Only valid before any output method runs, because each one sets m_workbook to null.
		return this.m_workbook.getBytes().length ;
	}

	/**
	 * Check has next row.
	 * @return boolean
	 */
	public boolean hasNext() throws Exception
	{
		if( this.m_bStatus != this.STATUS_READ )
		{
			throw new Exception( SRCResourceController.getString( "XLSUTIL_10" ) ) ;
		}

		// Rows missing from the sheet are stored as null entries, so they still count as rows
		// here.
		return ( !this.m_stRows.empty() ) ;
	}

	/**
	 * Get Next cells.
	 * @return String[]
	 */
	public String[] next() throws Exception
	{
		if( this.m_bStatus != this.STATUS_READ )
		{
			throw new Exception( SRCResourceController.getString( "XLSUTIL_10" ) ) ;
		}

		// The stack was filled bottom-up, so pop returns rows in sheet order from row 0. Call
		// hasNext first, because popping an empty Stack throws EmptyStackException.
		HSSFRow row = m_stRows.pop() ;
		// Incremented before conversion, so error messages use 1-based rows: a fault in the first
		// row reports row 1.
		this.m_nNowRow++ ;

		if( row == null )
		{
			// A missing row gives an array of nulls of the title width. A missing cell in an
			// existing row gives "" instead.
			return new String[this.m_nTitleColumnCount] ;
		}

		ArrayList<String> list = new ArrayList<String>( this.m_nTitleColumnCount ) ;
		int nCellCount = 0 ;

		// Reads only the first m_nTitleColumnCount cells. Cells to the right of them are ignored.
		for( nCellCount = 0; nCellCount < this.m_nTitleColumnCount; nCellCount++ )
		{
			HSSFCell cell = row.getCell( (short) nCellCount ) ;

			if( cell == null )
			{
				list.add( "" ) ;
				continue ;
			}

			String cellValue = "" ;

			if( cell.getCellType() == HSSFCell.CELL_TYPE_STRING )
			{
				cellValue = cell.getStringCellValue() ;
			}
			else if( cell.getCellType() == HSSFCell.CELL_TYPE_NUMERIC )
			{
				if( HSSFDateUtil.isCellDateFormatted( cell ) )
				{
					cellValue = new SimpleDateFormat( "yyyy/MM/dd" ).format( cell.getDateCellValue() ) ;
				}
				else
				{
					// Up to 20 decimal places with no grouping and no trailing zeros: 3.0 becomes
					// "3", and 1234.5 becomes "1234.5".
					cellValue = new DecimalFormat( "0.####################" ).format( cell.getNumericCellValue() ) ;
				}
			}
			else if( cell.getCellType() == HSSFCell.CELL_TYPE_BLANK )
			{
				cellValue = "" ;
			}
			else
			{
				// Any other cell type is rejected, with a 1-based column and row. The second cell
				// of the fifth row reports "2" and "5".
				throw new Exception( SRCResourceController.getString( "XLSUTIL_11", String.valueOf( nCellCount + 1 ), String.valueOf( m_nNowRow ) ) ) ;
			}

			list.add( cellValue ) ;
		}

		String str ;
		String[] arrRet = new String[list.size()] ;

		for( int i = 0; i < arrRet.length; i++ )
		{
			str = list.get( i ) ;

			if( str == null )
			{
				str = "" ;
			}

			// Each value passes through StringUtil.checkTrim. This step is the only difference
			// from nextNoTrim.
			arrRet[i] = StringUtil.checkTrim( str ) ;
		}

		return arrRet ;
	}

	private void formatCheck() throws Exception
	{
		// Only the first sheet is read. Any other sheets in the file are never looked at.
		this.m_sheet = m_workbook.getSheetAt( 0 ) ;

		if( m_sheet == null )
		{
			throw new Exception( SRCResourceController.getString( "XLSUTIL_12" ) ) ;
		}

		this.m_stRows = new Stack<HSSFRow>() ;

		// Pushing from the last row index down to 0 puts row 0 on top. With getLastRowNum of 2,
		// the pushes are rows 2, 1, 0, and the pops return 0, 1, 2. getRow returns null for absent
		// rows, and those nulls are pushed too.
		for( int i = m_sheet.getLastRowNum(); i >= 0; i-- )
		{
			this.m_stRows.push( m_sheet.getRow( i ) ) ;
		}
	}

	/**
	 * Get Next cells without trimming the values.
	 * @return String[]
	 */
	public String[] nextNoTrim() throws Exception
	{
		if( this.m_bStatus != this.STATUS_READ )
		{
			throw new Exception( SRCResourceController.getString( "XLSUTIL_10" ) ) ;
		}

		// Same pop and row-count steps as next, with the same need to call hasNext first.
		HSSFRow row = m_stRows.pop() ;
		this.m_nNowRow++ ;

		if( row == null )
		{
			return new String[this.m_nTitleColumnCount] ;
		}

		ArrayList<String> list = new ArrayList<String>( this.m_nTitleColumnCount ) ;
		int nCellCount = 0 ;

		for( nCellCount = 0; nCellCount < this.m_nTitleColumnCount; nCellCount++ )
		{
			HSSFCell cell = row.getCell( (short) nCellCount ) ;

			if( cell == null )
			{
				list.add( "" ) ;
				continue ;
			}

			String cellValue = "" ;

			if( cell.getCellType() == HSSFCell.CELL_TYPE_STRING )
			{
				cellValue = cell.getStringCellValue() ;
			}
			else if( cell.getCellType() == HSSFCell.CELL_TYPE_NUMERIC )
			{
				if( HSSFDateUtil.isCellDateFormatted( cell ) )
				{
					cellValue = new SimpleDateFormat( "yyyy/MM/dd" ).format( cell.getDateCellValue() ) ;
				}
				else
				{
					cellValue = new DecimalFormat( "0.####################" ).format( cell.getNumericCellValue() ) ;
				}
			}
			else if( cell.getCellType() == HSSFCell.CELL_TYPE_BLANK )
			{
				cellValue = "" ;
			}
			else
			{
				throw new Exception( SRCResourceController.getString( "XLSUTIL_11", String.valueOf( nCellCount + 1 ), String.valueOf( m_nNowRow ) ) ) ;
			}

			list.add( cellValue ) ;
		}

		String str ;
		String[] arrRet = new String[list.size()] ;

		for( int i = 0; i < arrRet.length; i++ )
		{
			str = list.get( i ) ;

			if( str == null )
			{
				str = "" ;
			}

			// Values are copied as converted, so leading and trailing spaces in string cells are
			// kept.
			arrRet[i] = str ;
		}

		return arrRet ;
	}
}
