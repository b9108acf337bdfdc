/*
 * Reads warning files from one subfolder per kind under a warnMsg folder in the server log folder,
 * and turns them into counts or sorted maps. getWarningCountEVO builds a summary in which three
 * kinds count the files in a folder and three count the lines across a folder's files.
 * getWarningMsg picks one kind by a StaticFinal constant and loads that folder through readWarning
 * into ReadFileDetail lists, each holding a file name and its non-empty lines. It then shapes
 * these into a key-to-details map and returns a copy with keys and details sorted. The only shared
 * state is the folder path set in the constructor.
 */
package jp.co.prideza.event.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.WarningCountEVO;

/**
 * 警告の取得を行うUtilityです。 
 */
public class WarningMessageUtil {
	// *******************************************************************************************
	// * フィールド
	// *******************************************************************************************
	/** 警告ファイルが存在する絶対パス */
	private String						m_strWarningFilePath;

	
	
	// *******************************************************************************************
	// * コンストラクタ
	// *******************************************************************************************
	/**
	 * コンストラクタ
	 */
	public WarningMessageUtil(  ) {
		// The path ends with a separator, so each method appends a subfolder name directly, e.g.
		// log folder + separator + warnMsg + separator + existedNodes.
		super();
		//警告ファイルの絶対パス生成
		m_strWarningFilePath = StaticObject.serverAbsolutePathCollections.getLogFolderPath(  ) + StaticFinal.PATH_SEPARATOR + "warnMsg" + StaticFinal.PATH_SEPARATOR;
	}
	
	
	
	// *******************************************************************************************
	// * メソッド
	// *******************************************************************************************
	/**
	 * 警告件数を取得します。
	 * @return	警告件数
	 */
	public WarningCountEVO getWarningCountEVO(  ) throws Exception {
		// The first three values are file counts and the last three are line totals. A missing
		// folder gives 0 for any of them instead of an error.
		WarningCountEVO warningCountEVO = new WarningCountEVO(  );
		try {
			warningCountEVO.setAlearyExistedNode( getCount( "existedNodes" ) );
			warningCountEVO.setOverEntryName( getCount( "overInventoryLength" ) );
			warningCountEVO.setOverValue( getCount( "overValueLength" ) );
			warningCountEVO.setExistNodeEntryName( getCountFromLine( "notExistNodeEntryName" ) );
			warningCountEVO.setExistLastUpdate( getCountFromLine( "notExistLastUpdateEntryName" ) );
			warningCountEVO.setOverTotalValue( getCountFromLine( "overTotalLength" ) );
			// hasData is true when at least one of the six counts is above zero, e.g. counts
			// 0,0,2,0,0,0 give true.
			warningCountEVO.setHasData(
					warningCountEVO.getAlearyExistedNode(  )	> 0 ||
					warningCountEVO.getOverEntryName(  )		> 0 ||
					warningCountEVO.getOverValue(  )			> 0 ||
					warningCountEVO.getExistNodeEntryName(  )	> 0 ||
					warningCountEVO.getExistLastUpdate(  )		> 0 ||
					warningCountEVO.getOverTotalValue(  )		> 0
					);
			return warningCountEVO;
			
		//エラーが起きたら処理を中断
		} catch( Exception ex ) {
			// Rethrows unchanged, and the partly filled EVO is dropped.
			throw ex;
		}
	}
	
	/**
	 * 指定フォルダ内のファイル数を返します。
	 * @param p_strTargetPath	対象フォルダに対する相対パス
	 * @return	ファイル件数
	 */
	private int getCount( String p_strTargetPath ) {
		//フォルダ内ファイルリスト取得
		File[] fList = new File( m_strWarningFilePath + p_strTargetPath ).listFiles(  );
		// listFiles returns null when the path is not a directory or cannot be read, so a missing
		// folder counts as no warnings.
		if ( fList == null ) return 0;//nullは0
		return fList.length;//ファイル件数を返す
	}
	
	/**
	 * 指定フォルダ内の全ファイルの合計行数を返します。
	 * @param p_strTargetPath	対象フォルダに対する相対パス
	 * @return	合計行数
	 */
	private int getCountFromLine( String p_strTargetPath ) throws Exception {
		//フォルダ内ファイルリスト取得
		File[] fList = new File( m_strWarningFilePath + p_strTargetPath ).listFiles(  );
		if ( fList == null ) return 0;//nullは0
		int ret									= 0;
		// Every line is counted, empty ones included, while readWarning skips empty lines; e.g.
		// two files of 3 and 5 lines give 8.
		for( int i=0; i<fList.length; i++ ) {
			FileReader fr						= null;
			BufferedReader br					= null;
			try {
				fr								= new FileReader( fList[i].getAbsolutePath(  ) );
				br								= new BufferedReader( fr );
				while( br.readLine(  ) != null ) ret++;
			} catch( Exception ex ) {
				// A failure in any file aborts the whole count instead of returning a partial sum.
				throw ex;
			} finally {
				// Both readers are closed in finally, so each file is released even when reading
				// fails.
				if ( fr != null ) fr.close(  );
				if ( br != null ) br.close(  );
			}
		}
		return ret;//合計行数を返す
	}
	
	/**
	 * 引数のKINDの警告を取得して返します。
	 * @param p_intKind		対象の種類
	 * @return	警告マップ
	 */
	public SequencedHashMap<String, ArrayList<String>> getWarningMsg( int p_intKind ) throws Exception {
		try {
			// Each kind has its own loader. An unknown kind throws with the kind value appended to
			// the message, so hmGet is never null once the switch is passed.
			HashMap<String, ArrayList<String>> hmGet	= null;
			//種類ごとの警告を読み込む
			switch( p_intKind ) {
			case StaticFinal.ALEADY_EXISTED_NODE:
				hmGet = getAleadyExistedNode(  );
				break;
			case StaticFinal.OVER_INVENTORY_LENGTH:
				hmGet = getOverInventoryLength(  );
				break;
			case StaticFinal.OVER_VALUE_LENGTH:
				hmGet = getOverValueLength(  );
				break;
			case StaticFinal.NOT_EXIST_NODE_ENTRY_NAME:
				hmGet = getNotExistNodeEntryName(  );
				break;
			case StaticFinal.NOT_EXIST_LAST_UPDATE_ENTRY_NAME:
				hmGet = getNotExistLastUpdateEntryName(  );
				break;
			case StaticFinal.OVER_TOTAL_VALUE_LENGTH:
				hmGet = getOverTotalEntryValue(  );
				break;
			default:
				throw new Exception( "\u30d1\u30e9\u30e1\u30bf\u4e0d\u6b63\uff1a" + p_intKind );
			}
			
			SequencedHashMap<String, ArrayList<String>> shmReturn	= new SequencedHashMap<String, ArrayList<String>>(  );
			// Keys are copied and sorted in natural String order and put in that order, e.g. keys
			// b, a, c are put as a, b, c.
			ArrayList<String> lstKeys								= new ArrayList<String>( hmGet.keySet(  ) );
			Collections.sort( lstKeys );
			
			for( int i=0; i<lstKeys.size(  ); i++ ) {
				String strKey										= lstKeys.get( i );
				ArrayList<String> lstDetail							= new ArrayList<String>(  );
				ArrayList<String> lstGetDetail						= hmGet.get( strKey );
				// The two not-exist kinds store null values, which come out as empty lists here.
				// Other lists are sorted in place, which changes the loader's list, and then
				// copied.
				if ( lstGetDetail != null ) {
					Collections.sort( lstGetDetail );
					lstDetail.addAll( lstGetDetail );
				}
				shmReturn.put( strKey, lstDetail );
			}
			return shmReturn;
			
		//エラーが起きたら処理を中断
		} catch( Exception ex ) {
			throw ex;
		}
	}
	
	/**
	 * 既に存在するNODE警告を読み込みます。
	 * @return	既に存在するNODE
	 */
	private HashMap<String,ArrayList<String>> getAleadyExistedNode(  ) throws Exception {
		HashMap<String,ArrayList<String>> hmReturn					= new HashMap<String, ArrayList<String>>(  );
		String strPath												= m_strWarningFilePath + "existedNodes";
		ArrayList<ReadFileDetail<String>> lstGetReadData			= readWarning( strPath );
		for( int i=0; i<lstGetReadData.size(); i++ ) {
			ReadFileDetail<String> rfd								= lstGetReadData.get( i );
			// The node name is the file name with StringUtil.removeExtension applied. The value is
			// the file's own line list, since ReadFileDetail is an ArrayList<String>.
			String strNode											= StringUtil.removeExtension( rfd.getFileName(  ) );
			hmReturn.put( strNode, rfd );
		}
		return hmReturn;
	}
	
	/**
	 * NODE-Entry警告を読み込みます。
	 * @return	NODE-Entry
	 */
	private HashMap<String,ArrayList<String>> getOverInventoryLength(  ) throws Exception {
		String strPath												= m_strWarningFilePath + "overInventoryLength";
		ArrayList<ReadFileDetail<String>> lstGetReadData			= readWarning( strPath );
		
		// Each line has the form key, tab, detail; getOverMap turns the files into map entries.
		return getOverMap( lstGetReadData );
	}
	
	/**
	 * Entry-Value警告を読み込みます。
	 * @return	Entry-Value
	 */
	private HashMap<String,ArrayList<String>> getOverValueLength(  ) throws Exception {
		String strPath												= m_strWarningFilePath + "overValueLength";
		ArrayList<ReadFileDetail<String>> lstGetReadData			= readWarning( strPath );
		
		return getOverMap( lstGetReadData );
	}
	
	/**
	 * List<ReadFileDetail<String>>からOver系MapSetを生成します。
	 * @param p_lst		ReadFileDetail
	 * @return	Map
	 */
	private HashMap<String,ArrayList<String>> getOverMap( ArrayList<ReadFileDetail<String>> p_lst ) throws Exception {
		HashMap<String,ArrayList<String>> hmReturn		= new HashMap<String, ArrayList<String>>(  );
		for( int i=0; i<p_lst.size(); i++ ) {
			ReadFileDetail<String> rfd					= p_lst.get( i );
			String strPath								= "";
			ArrayList<String> lstDetail					= new ArrayList<String>( 0 );
			for( int j=0; j<rfd.size(); j++ ) {
				String[] split							= splitTab( rfd.get( j ) );
				// Each file becomes one entry. Its key is the part before the tab on the file's
				// last line, and its value is the after-tab parts of all its lines in order; e.g.
				// lines 'p\tx' and 'p\ty' give p -> [x, y].
				strPath									= split[0];
				lstDetail.add( split[1] );
			}
			// A later file with the same key replaces the earlier entry, since HashMap.put
			// overwrites.
			hmReturn.put( strPath, lstDetail );
		}
		return hmReturn;
	}

	/**
	 * 存在しないEntry名警告を読み込みます。
	 * @return	存在しないEntry名
	 */
	private HashMap<String,ArrayList<String>> getNotExistNodeEntryName(  ) throws Exception {
		HashMap<String,ArrayList<String>> hmReturn						= new HashMap<String, ArrayList<String>>(  );
		String strPath													= m_strWarningFilePath + "notExistNodeEntryName";
		ArrayList<ReadFileDetail<String>> lstGetReadData				= readWarning( strPath );
		// Only a folder holding exactly one file is read, so zero or several files give an empty
		// map. Each non-empty line becomes a key with a null value, and duplicate lines collapse
		// into one.
		if ( lstGetReadData == null || lstGetReadData.size(  ) != 1 ) return hmReturn;
		ReadFileDetail<String> rfd										= lstGetReadData.get( 0 ); 
		for( int i=0; i<rfd.size(); i++ ) {
			hmReturn.put( rfd.get( i ), null );
		}
		return hmReturn;
	}
	
	/**
	 * 存在しない最終更新日時警告を読み込みます。
	 * @return	存在しない最終更新日時
	 */
	private HashMap<String,ArrayList<String>> getNotExistLastUpdateEntryName(  ) throws Exception {
		HashMap<String,ArrayList<String>> hmReturn						= new HashMap<String, ArrayList<String>>(  );
		String strPath													= m_strWarningFilePath + "notExistLastUpdateEntryName";
		ArrayList<ReadFileDetail<String>> lstGetReadData				= readWarning( strPath );
		// Follows the same one-file rule as getNotExistNodeEntryName.
		if ( lstGetReadData == null || lstGetReadData.size(  ) != 1 ) return hmReturn;
		ReadFileDetail<String> rfd										= lstGetReadData.get( 0 ); 
		for( int i=0; i<rfd.size(); i++ ) {
			hmReturn.put( rfd.get( i ), null );
		}
		return hmReturn;
	}
	
	/**
	 * Entryサイズ超過警告を読み込みます。
	 * @return	Entryサイズ超過
	 */
	private HashMap<String,ArrayList<String>> getOverTotalEntryValue(  ) throws Exception {
		HashMap<String,ArrayList<String>> hmReturn					= new HashMap<String, ArrayList<String>>(  );
		String strPath												= m_strWarningFilePath + "overTotalLength";
		ArrayList<ReadFileDetail<String>> lstGetReadData			= readWarning( strPath );
		for( int i=0; i<lstGetReadData.size(); i++ ) {
			ReadFileDetail<String> rfd								= lstGetReadData.get( i );
			ArrayList<String> lstDetail								= new ArrayList<String>( 0 );
			for( int j=0; j<rfd.size(); j++ ) {
				// Each line is split at its first tab. A line with no tab throws and stops the
				// whole load.
				String[] split										= splitTab( rfd.get( j ) );
				lstDetail.add( split[1] );
				hmReturn.put( split[0], lstDetail ); 
			}
		}
		return hmReturn;
	}
	
	/**
	 * 1行を最初のタブで前後に分割し、それぞれtrimして返します。
	 * @param p_str		分割する行
	 * @return	[タブの前, タブの後]
	 */
	private String[] splitTab( String p_str ) throws Exception {
		// A null line throws an exception with no message.
		if ( p_str == null ) throw new Exception(  );
		int intSplit										= p_str.indexOf( "\t" );
		if ( intSplit < 0 ) throw new Exception( "\u30d5\u30a1\u30a4\u30eb\u306e\u51fa\u529b\u5f62\u5f0f\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\uff1a" + p_str );
		String strPath										= p_str.substring( 0, intSplit ).trim(  );
		// The second part starts at the tab itself and trim removes it; e.g. ' dir/a \t msg '
		// gives ['dir/a', 'msg']. Later tabs stay inside the message.
		String strMessage									= p_str.substring( intSplit, p_str.length(  ) ).trim(  );
		return new String[]{ strPath, strMessage };		
	}
	
	/**
	 * 指定ファイルパスから読み込んで返します。
	 * @param p_strReadFolderPath		読み込むフォルダ
	 * @return	ReadDetail(1ファイル)List
	 */
	private ArrayList<ReadFileDetail<String>> readWarning( String p_strReadFolderPath ) throws Exception {
		//フォルダ内ファイルリストを取得
		ArrayList<ReadFileDetail<String>> lstReturn	= new ArrayList<ReadFileDetail<String>>(  );
		File[] fList = new File( p_strReadFolderPath ).listFiles(  );
		// Unlike getCount, a missing or unreadable folder is an error here, so getWarningMsg fails
		// for that kind instead of returning an empty map.
		if ( fList == null ) throw new Exception( "\u8b66\u544a\u30d5\u30a1\u30a4\u30eb\u304c\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093\uff1a" + p_strReadFolderPath );
		
		//総読み込みファイル数分繰り返す
		for( int i=0; i<fList.length; i++ ) {
			//1ファイルに対する変数宣言
			ReadFileDetail<String> rfd				= null;
			FileReader fr							= null;
			BufferedReader br						= null;
			try {
				// Files come in listFiles order, which is not specified; getWarningMsg sorts the
				// results afterwards.
				rfd									= new ReadFileDetail<String>( fList[i].getName(  ) );
				fr									= new FileReader( fList[i].getAbsolutePath(  ) );
				br									= new BufferedReader( fr );
				String line;
				while( (line = br.readLine(  )) != null ) {
					// Empty lines are skipped, so splitTab never sees them; lines holding only
					// whitespace are kept.
					if ( line.length(  ) > 0 ) rfd.add( line );
				}
				// A file is added only after it has been read to the end.
				lstReturn.add( rfd );
			} catch( Exception ex ) {
				throw ex;
			} finally {
				if ( fr != null ) fr.close(  );
				if ( br != null ) br.close(  );
			}
		}
		return lstReturn;
	}
	
	/**
	 * 読み込み済みのファイルを保持するクラス
	 * 変数は
	 * String	ファイル名
	 * 以下に読み込んだ値が1行ずつStringとして格納されたものとする
	 *
	 */
	private class ReadFileDetail<E> extends ArrayList<String> {
		// *******************************************************************************************
		// * フィールド
		// *******************************************************************************************
		/** serialVersionUID */
		private static final long serialVersionUID	= 3258125877689595699L;
		/** このファイルのファイル名 */
		private String		m_strFileName;
		
		// *******************************************************************************************
		// * コンストラクタ
		// *******************************************************************************************
		/**
		 * コンストラクタ。
		 */
		public ReadFileDetail( String p_strFileName ) {
			// Starts with capacity 0. The list holds the file's lines, and the name travels with
			// them so getAleadyExistedNode can build its key from it.
			super( 0 );
			m_strFileName	= p_strFileName;
		}
		
		// *******************************************************************************************
		// * メソッド
		// *******************************************************************************************
		/**
		 * 引数のファイル名を設定します。
		 * @param str
		 */
		public void setFileName( String str ) {
			m_strFileName	= str;
		}

		/**
		 * 自身のファイル名を返します。
		 * @return	ファイル名
		 */
		public String getFileName(  ) {
			return m_strFileName;
		}
	}
}
