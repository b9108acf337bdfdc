/*
 * Parses a multipart HTTP request with Commons FileUpload into a map keyed by field name, where
 * each value is a three-element list of content type, file name without its path, and the item's
 * bytes. makeUpData must run first; until then the map is empty and the getters find nothing.
 * getParameter returns a file field's file name or a text field's decoded text,
 * getUploadBinaryFile returns a file's bytes as a stream, and text is decoded with a charset named
 * in a resource.
 */
package jp.co.prideza.common.io;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.SRCResourceController;

import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;

public class FileUpload{
    /**
     * The charset name is read once, when the class loads, from SRCResourceController.
     */
    private static final String PARAM_ENCODING = SRCResourceController.getString("FILE_UPLOAD_01");

    private HttpServletRequest m_request;
    private SequencedHashMap<String, Object> m_mapParamContents;

    public FileUpload(HttpServletRequest request){
        this.m_request = request;
        this.m_mapParamContents = new SequencedHashMap<String, Object>();
    }

    /**
     * ファイルアップロードからファイルのストリームを取得します。<br>
     *
     * <p>ファイルでないパラメータを参照した場合にはnullが返されます。</p>
     *
     * @param  strKey ファイルアップロードパラメータにつけられた名前
     * @return InputStream
     * @throws UnsupportedEncodingException
     */
    public InputStream getUploadBinaryFile(String strKey) throws UnsupportedEncodingException{
        // HashMapからパラメータ情報のリストを取り出す
        ArrayList lstValue = (ArrayList)this.m_mapParamContents.get(strKey);
        // Index 0 is the content type and index 2 the bytes, the layout built in makeUpData;
        // strKey must be a field that was present in the request.
        String strContentType = (String)lstValue.get(0);
        byte[] bBinaryData = (byte[])lstValue.get(2);

        // A null or text/plain content type marks an ordinary form field, which has no file
        // stream.
        if (strContentType == null || strContentType.equals("text/plain")){ // ファイルじゃない時
            return null;
        }
        return new ByteArrayInputStream(bBinaryData);
    }

    /**
     * HashMapにデータを格納する。<br>
     * @throws IOException
     * @throws FileUploadException
     */
    public void makeUpData() throws IOException, FileUploadException{
        List list = null;

        DiskFileUpload dfu = new DiskFileUpload();
        // parseRequest reads the whole request body, and item.get below loads each item's content
        // into a byte array in memory.
        list = dfu.parseRequest(m_request);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            FileItem item = (FileItem)it.next();
            String strFileName = item.getName();
            String strFieldName = item.getFieldName();
            String strContentType = item.getContentType();
            byte[] bb = item.get();
            if (strFileName != null) {
                // Keeps only the last path element, since some browsers send a full client path;
                // the split follows the server's File path rules.
                File file = new File(strFileName); // パス部分を除いてファイル名のみにする
                strFileName = file.getName();
            }
            ArrayList<Object> lst = new ArrayList<Object>();
            lst.add(strContentType);
            lst.add(strFileName);
            lst.add(bb);
            this.m_mapParamContents.put(strFieldName,lst);
        }
    }


    /**
     * 終了処理（何もしない）
     * @throws IOException
     */
    public void close() throws IOException{
    }

    /**
     * パラメータの値を取得する。
     * <p>ファイルの場合はファイル名、テキストの場合は内容の文字列を返す。</p>
     *
     * @param  param HTTP要求パラメータ名
     * @return HTTP要求パラメータから取得された文字列
     */
    public String getParameter(String param){
        String strRet = null;
		// An unknown parameter name gives a null list, and null is returned.
		ArrayList lst = (ArrayList)m_mapParamContents.get(param);
		if (lst == null) {
			return null;
		}
		// Same three-slot layout as makeUpData: content type, file name, bytes.
		String strContentType = (String)lst.get(0);
        String strFileName = (String)lst.get(1);
        byte[] arrB = (byte[])lst.get(2);

		try{
			if (arrB != null) {
				// An item counts as a file when it has a content type other than text/plain, and
				// its file name is returned instead of its content.
				if ( strContentType != null && !strContentType.equals("text/plain") ) { // ファイルの時
					strRet = strFileName;
				} else { // 普通のテキストデータ
					// Text fields are decoded with PARAM_ENCODING; an unknown charset name is
					// logged and gives null.
					strRet = new String(arrB,PARAM_ENCODING);
				}
			}
		}catch(UnsupportedEncodingException e){
			Logger.error(this ,getClass().getName(), e);
			return null;
		}

        return strRet;
    }

    /**
     * フォームからPOSTされたパラメータ名の一覧を返します。<br>
     *
     * @return ポストされたパラメータ一覧
     */
    public Iterator getParameterNames(){
        return this.m_mapParamContents.iterator();
    }

    /**
     * HTTPリクエストを取得します。
     */
    public HttpServletRequest getRequest(){
        return this.m_request;
    }

    /**
     * セッション情報を取得する。
     * @return　セッション
     */
    public HttpSession getSession(){
        // getSession() with no argument creates a session if the request has none.
        return this.m_request.getSession();
    }
}
