/*
 * Static helpers that query client machines and run Windows command-line tools on the server. They
 * read the caller's address from a servlet request, resolve names and MAC addresses, ping, send
 * net send messages, map shares with net use, and build self-extracting archives with rlha.exe
 * from the tools folder. Each tool call starts a Process, waits for it to end, reads its standard
 * output or error stream where needed, and destroys it in a finally block. The nbtstat, net send
 * and net use calls pass caller data through escapeArgument as separate array elements, while the
 * ping-style checks build one command string from a resource template. Other helpers split and
 * join dotted IP strings, serialize objects to bytes and turn server reply strings into result
 * objects.
 */
package jp.co.prideza.common.io;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.net.InetAddress;

import javax.servlet.http.HttpServletRequest;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.OSNameUtil;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.event.base.ClientInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;

/**
 * 机能概要：操作系统相关Util 备考：
 */
public class IOUtil {

	/**
	 * 機能：获取请求的IP地址。
	 * 　パラメータ：request HttpServletRequest类型,HTTP请求。
	 * 　返回：IP地址。
	 */
	public static String getIPAddress(HttpServletRequest request) {

		return request.getRemoteAddr();
	}

	/**
	 * 機能：获取请求的计算机名。
	 * 　パラメータ：request HttpServletRequest类型,HTTP请求。
	 * 　返回：计算机名。
	 */
	public static String getHostName(HttpServletRequest request) {

		// Takes the name the servlet container reports for the remote end and keeps only the part
		// before the first dot, unless it is already an IP address.
		return getSimpleHostName(request.getRemoteHost());
	}

	/**
	 * 機能：根据IP获取MAC地址。
	 * 　パラメータ：p_strIP String类型,IP地址。
	 * 　返回：MAC地址。
	 */
	public static String getMacAddressByIP(String p_strIP) {

		// MAC地址
		String strMac = "";
		// 命令strCmd
		String[] strCmd = {"nbtstat", "-A", escapeArgument(p_strIP)};

		// Runtime
		Runtime rt = Runtime.getRuntime();
		// 进程
		Process pr = null;

		// Runs nbtstat -A with the escaped IP as its own argument; the method returns "" when no
		// line matches, and also when an exception occurs, which is logged.
		try{

			// 设置pr - 执行命令MAC
			pr = rt.exec(strCmd);
			// 等待命令结束
			pr.waitFor();

			// InputStream
			InputStream is = pr.getInputStream();
			// BufferedReader
			BufferedReader br = new BufferedReader(
					new InputStreamReader(is));

			// strRead
			String strRead = null;

			// Takes the first stdout line that contains "MAC Address" and splits on '=' into
			// exactly two parts, e.g. "MAC Address = AA-BB-CC-DD-EE-FF" gives "AA-BB-CC-DD-EE-FF"
			// after trim; a line with a second '=' is skipped.
			while((strRead = br.readLine()) != null){

				// 设置intIndex - 判断读取内容是否包含MAC地址
				int intIndex = strRead.indexOf("MAC Address");

				// intIndex等于-1时跳过
				if(intIndex == -1){

					continue;
				}

				// straryMac
				String[] straryMac = strRead.split("=");

				// straryMac不包含MAC信息时跳过
				if(straryMac.length != 2){

					continue;
				}

				// 设置strMac(Mac地址) - 去除Mac信息中的空格
				strMac = straryMac[1].trim();

				// Stops at the first match so later lines cannot overwrite it.
				break;
			}

		}
		catch(Exception ex){

			// 获取Mac地址异常
			Logger.error(new IOUtil()
										, LOGResourceController.getString("IO_UTIL_01")
										, ex);
			// On any failure the empty string is returned, and the finally block still runs.
			return strMac;
		}
		finally{

			// 释放pr
			if(pr != null){

				// Destroying the process releases it even when reading stopped early at the break.
				pr.destroy();
			}
		}

		return strMac;
	}

	/**
	 * 機能：根据IP获取计算机名。
	 * 　パラメータ：p_strIP String类型, IP地址。
	 * 　返回：计算机名。
	 */
	public static String getHostNameByIP(String p_strIP) {

		// 主机名称
		String strHostName = "";

		// InetAddress.getHostName does a reverse lookup and falls back to the textual IP when none
		// is found, which getSimpleHostName leaves whole when CheckUtil treats it as an IP
		// address.
		try{

			// 获取请求IP
			InetAddress inet = InetAddress.getByName(p_strIP);

			// 设置strHostName - 获取客户机主机名
			strHostName = getSimpleHostName(inet.getHostName());

		}
		catch(Exception ex){

			// 获取计算机名异常
			Logger.error(new IOUtil()
										, LOGResourceController.getString("IO_UTIL_02")
										, ex);
			// Unknown hosts and other errors are logged, and the method gives the empty string.
			return strHostName;
		}

		return strHostName;
	}

	/**
	 * 機能：根据IP获取计算机名。
	 * 　パラメータ：p_strIP String类型, IP地址。
	 * 　返回：计算机名。
	 */
	public static String getHostNameByNbtstat(String p_strIP) {

		// 主机名称
		String strHostName = "";

		// 命令strCmd
		String[] strCmd = {"nbtstat", "-A", escapeArgument(p_strIP)};

		// Runtime
		Runtime rt = Runtime.getRuntime();
		// 进程
		Process pr = null;

		// Same nbtstat -A call as getMacAddressByIP, but here the name table is read: the first
		// line containing "<00>  UNIQUE" (two spaces) that splits on '<' into exactly two parts
		// yields the trimmed text before '<'.
		try{

			// 设置pr - 执行命令Host
			pr  = rt.exec(strCmd);
			// 等待命令结束
			pr.waitFor();

			// InputStream
			InputStream is = pr.getInputStream();
			// BufferedReader
			BufferedReader br = new BufferedReader(
					new InputStreamReader(is));

			// strRead
			String strRead = null;

			// e.g. "    PC01           <00>  UNIQUE      Registered" splits into two parts and
			// trim gives "PC01"; a line with a second '<' gives three parts and is skipped.
			while((strRead = br.readLine()) != null){

				// 设置intIndex - 判断读取内容是否包含主机名称
				int intIndex = strRead.indexOf("<00>  UNIQUE");

				// intIndex等于-1时跳过
				if(intIndex == -1){

					continue;
				}

				// straryHostName
				String[] straryHostName = strRead.split("<");

				// straryHostName不包含主机名称信息时跳过
				if(straryHostName.length != 2){

					continue;
				}

				// 设置strHostName(主机名称) - 去除主机名称信息中的空格
				strHostName = straryHostName[0].trim();

				break;
			}

		}
		catch(Exception ex){

			// 获取计算机名异常
			Logger.error(new IOUtil()
										, LOGResourceController.getString("IO_UTIL_02")
										, ex);
			// Logged with the same message key as getHostNameByIP, and the method returns "".
			return strHostName;
		}
		finally{

			// 释放pr
			if(pr != null){

				pr.destroy();
			}
		}

		return strHostName;
	}

	/**
	 * 機能：获取计算机名(域名)。
	 * 　パラメータ：p_strFullHosuName String类型,主机名(域名)。
	 * 　返回：计算机名。(域名的前半部)
	 */
	public static String getSimpleHostName(String p_strFullHosuName) {

		// IP地址时直接返回
		if(CheckUtil.isIPAddress(p_strFullHosuName)){

			return p_strFullHosuName;
		}

		// 计算机名(域名)
		char[] chraryHost = p_strFullHosuName.toCharArray();
		// 计算机名(域名的前半部分)
		String strHost = "";

		// Copies characters up to the first '.', so "pc01.corp.example" gives "pc01"; a name with
		// no dot is returned as is, and a leading dot gives "".
		for(int i = 0; i < chraryHost.length; i++){

			// 匹配'.'退出
			if(chraryHost[i] == '.'){

				break;
			}

			// 去除域名信息
			strHost += chraryHost[i];
		}

		return strHost;
	}

	/**
	 * 機能：IP分割。
	 * 　パラメータ：p_strIP String类型，IP地址。
	 * 　返回：IP分割结果。
	 */
	public static String[] divideIP(String p_strIP) {

		// 不是IP
		if(!CheckUtil.isIPAddress(p_strIP)){

			// Non-IP input gives null rather than an empty array, so callers must check for null.
			return null;
		}

		return p_strIP.split("\\.");
	}

	/**
	 * 機能：IP结合。
	 * 　パラメータ：p_strIP1 String类型，对象IP第1段。
	 *                                   p_strIP2 String类型，对象IP第2段。
	 *                                   p_strIP3 String类型，对象IP第3段。
	 *                                   p_strIP4 String类型，对象IP第4段。
	 * 　返回：IP结合结果。
	 */
	public static String combineIP(String p_strIP1, String p_strIP2, String p_strIP3, String p_strIP4) {

		// 任一段为null时不执行结合
		if(p_strIP1 == null || p_strIP2 == null
				|| p_strIP3 == null || p_strIP4 == null){

			// Only null segments stop the join; empty or non-numeric segments are joined as they
			// are, e.g. ("10","0","","1") gives "10.0..1".
			return null;
		}

		return ""
		           + p_strIP1
		           + "."
		           + p_strIP2
		           + "."
		           + p_strIP3
		           + "."
		           + p_strIP4;
	}

	/**
	 * 機能：ping命令测试方法。<BR>
	 * 　パラメータ：p_strIP1 String类型，对象IP第1段。
	 * 　　　　　　　　　　  p_strIP2 String类型，对象IP第2段。
	 * 　　　　　　　　　　  p_strIP3 String类型，对象IP第3段。
	 * 　　　　　　　　　　  p_strIP4 String类型，对象IP第4段。
	 * 　返回：true : Ping OK。
	 * 　　　　　　　　false : Ping NG。
	 */
	public static boolean tryPingCommandByIP(String p_strIP1, String p_strIP2, String p_strIP3, String p_strIP4) {

		// Joins the four segments and pings with names disallowed, so the joined string must pass
		// CheckUtil.isIPAddress before any command runs.
		return tryPingCommandByIP(IOUtil.combineIP(p_strIP1, p_strIP2, p_strIP3, p_strIP4));
	}

	/**
	 * 機能：ping命令测试方法(执行ping命令)。<BR>
	 * 　パラメータ：p_strPCName String类型，计算机名。<BR>
	 * 　返回：true : Ping OK。<BR>
	 * 　　　　　　　　false : Ping NG。<BR>
	 */
	public static boolean tryPingCommandByPCName(String p_strPCName) {

		// Names are allowed here, so the value reaches the command without the IP check.
		return tryPingCommand(p_strPCName, true);
	}

	/**
	 * 機能：ping命令测试方法。<BR>
	 * 　パラメータ：p_strIP String类型,IP地址。<BR>
	 * 　返回：true : Ping OK。<BR>
	 * 　　　　　　　　false : Ping NG。<BR>
	 */
	private static boolean tryPingCommandByIP(String p_strIP) {

		return tryPingCommand(p_strIP, false);
	}

	/**
	 * 機能：ping命令测试方法。<BR>
	 * 　パラメータ：p_strClient String类型,对象计算机名或者IP。
	 * 　　　　　　　　　　　　p_bNameOK boolean类型,true:允许计算机名,false:只允许IP。<BR>
	 * 　返回：true : Ping OK。<BR>
	 * 　　　　　　　　false : Ping NG。<BR>
	 */
	private static boolean tryPingCommand(String p_strClient, boolean p_bNameOK){

		// 验证必须是IP地址
		if(!CheckUtil.isIPAddress(p_strClient) && !p_bNameOK){

			// With names disallowed, a non-IP value returns false without running a command or
			// logging.
			return false;
		}

		Runtime rt = null;
		Process pr = null;
		String strCmd = null;

		try{

			rt = Runtime.getRuntime();

			// 执行ping命令
			strCmd = SRCResourceController.getString("IO_UTIL_01", p_strClient);
			// The command comes from a resource template with the client substituted;
			// Runtime.exec(String) splits it on whitespace, so a client value containing spaces
			// becomes several arguments.
			pr = rt.exec(strCmd);

			// 等待命令结束
			pr.waitFor();

			// InputStream
			InputStream is = pr.getInputStream();
			// BufferedReader
			BufferedReader br = new BufferedReader(
					new InputStreamReader(is));

			// strRead
			String strRead = br.readLine();

			// 存在返回内容时Ping OK
			if(strRead != null && strRead.length() > 0){

				// 执行ping命令正常结束
				Logger.info(new IOUtil()
											, LOGResourceController.getString("IO_UTIL_03", p_strClient));
				// Success is judged only by the first line of standard output being non-empty, not
				// by the exit code.
				return true;
			}

		}
		catch(Exception ex){

			// 执行ping命令异常
			Logger.error(new IOUtil()
										, LOGResourceController.getString("IO_UTIL_04")
										, ex);
		}
		finally{

			// 释放pr
			if(pr != null){

				pr.destroy();
			}
		}

		// 执行ping命令异常结束
		Logger.info(new IOUtil()
									, LOGResourceController.getString("IO_UTIL_05", strCmd));
		// Reached after an exception or empty output; strCmd is still null in this log when the
		// failure came before the template was read.
		return false;
	}

	/**
	 * 機能：对指定计算机执行命令，有返回内容时视为连接成功。<BR>
	 * 　パラメータ：acServer String类型，服务器地址。
	 * 　　　　　　　　　　　　acPort String类型，服务器端口。
	 * 　　　　　　　　　　　　groupName String类型，组名。
	 * 　　　　　　　　　　　　userName String类型，用户名。
	 * 　　　　　　　　　　　　searchType String类型，检测类别。
	 * 　　　　　　　　　　　　address String类型，计算机名。
	 * 　　　　　　　　　　　　communityName String类型，社区名。
	 * 　返回：true : 连接成功。
	 * 　　　　　　　　false : 连接失败。
	 */
	public static boolean callNetActive(String acServer, String acPort, String groupName, String userName
											  , String searchType, String address, String communityName){

		// Runtime
		Runtime rt = Runtime.getRuntime();
		// 进程
		Process pr = null;
		// 命令strCmd
		String strCmd = null;

		// Builds the same resource command as tryPingCommand with address substituted, and
		// succeeds when the first output line is non-empty; exceptions give false without logging.
		try{

			// 设置pr - 执行命令Active
			strCmd = SRCResourceController.getString("IO_UTIL_01", address);
			pr = rt.exec(strCmd);
			// 等待命令结束
			pr.waitFor();

			// InputStream
			InputStream is = pr.getInputStream();
			// BufferedReader
			BufferedReader br = new BufferedReader(
					new InputStreamReader(is));

			// strRead
			String strRead = br.readLine();

			// 无返回内容时连接失败
			if(strRead == null || strRead.length() <= 0){

				return false;
			}
		}
		catch(Exception e){

			return false;
		}
		finally{

			// 释放pr
			if(pr !=  null){

				pr.destroy();
			}
		}

		// Reached only when the try block ended with output; the early returns inside it still run
		// the finally block first.
		return true;
	}

	/**
	 * 機能：对指定计算机执行命令，有返回内容时视为连接成功。<BR>
	 * 　パラメータ：acServer String类型，服务器地址。
	 * 　　　　　　　　　　　　acPort String类型，服务器端口。
	 * 　　　　　　　　　　　　groupName String类型，组名。
	 * 　　　　　　　　　　　　userName String类型，用户名。
	 * 　　　　　　　　　　　　searchType String类型，检测类别。
	 * 　　　　　　　　　　　　address String类型，计算机名。
	 * 　　　　　　　　　　　　communityName String类型，社区名。
	 * 　返回：true : 连接成功。
	 * 　　　　　　　　false : 连接失败。
	 */
	public static boolean callNetSearch(String acServer, String acPort, String groupName, String userName
											      , String searchType, String address, String communityName){

		// Runtime
		Runtime rt = Runtime.getRuntime();
		// 进程
		Process pr = null;
		// 命令strCmd
		String strCmd = null;

		// Same steps as callNetActive: same resource key, same rule on the first output line, and
		// the same silent false on exceptions.
		try{

			// 设置pr - Active命令
			strCmd = SRCResourceController.getString("IO_UTIL_01", address);
			pr = rt.exec(strCmd);
			// 等待命令结束
			pr.waitFor();

			// InputStream
			InputStream is = pr.getInputStream();
			// BufferedReader
			BufferedReader br = new BufferedReader(
					new InputStreamReader(is));

			// strRead
			String strRead = br.readLine();

			// 无返回内容时连接失败
			if(strRead == null || strRead.length() <= 0){

				return false;
			}
		}
		catch(Exception e){

			return false;
		}
		finally{

			// 释放pr
			if(pr !=  null){

				pr.destroy();
			}
		}

		return true;
	}

	/**
	 * 機能：压缩文件lha.exe讀みWrite　*.exe
	 * 　パラメータ：p_strFilePath String类型，文件路径。
	 * 　　　　　　　　　　　　p_strFileName String类型，文件名。
	 * 　返回：资料文件名。
	 */
	public static String makeCompressFile(String p_strFilePath, String p_strFileName) throws Exception{

		Runtime rt = Runtime.getRuntime();
		Process p = null;

		String strToolsFolderPath = StaticObject.serverAbsolutePathCollections.getToolsFolderPath();
		String strOutName = "";
		// The output base name is the file name up to its first dot, e.g. "report.tar.csv" gives
		// "report"; a name with no dot is used whole.
		int n = p_strFileName.indexOf(".");
		if(n != -1){
			strOutName = p_strFileName.substring(0,n);
		}else{
			strOutName = p_strFileName;
		}

		InputStream is = null;
		BufferedReader br = null;
		try{
			String []cmds = {
					new StringBuilder()
							.append("\"")
							.append(strToolsFolderPath)
							.append(StaticFinal.PATH_SEPARATOR)
							.append("rlha.exe")
							.append("\"")
							.toString(),
					new StringBuilder()
							.append("\"a -n1 \\\"")
							.append(p_strFilePath)
							.append(StaticFinal.PATH_SEPARATOR)
							.append(strOutName)
							.append(".lzh")
							.append("\\\" ")
							.append("\\\"")
							.append(p_strFilePath)
							.append(StaticFinal.PATH_SEPARATOR)
							.append(p_strFileName)
							.append("\\\"")
							.append("\"")
							.toString()};
			// waitFor runs before the error stream is read, so the tool's messages are read only
			// after it exits.
			p = rt.exec(cmds);
			p.waitFor();

			is = p.getErrorStream();
			br = new BufferedReader(new InputStreamReader(is));
			String line = br.readLine();
			// Only stderr lines beginning with "[dll error]" or "[parameter error]" abort with a
			// resource message; other stderr lines from this run are ignored.
			if(line != null){
				do{
					if(line.startsWith("[dll error]")){
						Logger.warn(new IOUtil(),"line:" + line);
						throw new Exception(SRCResourceController.getString("IO_UTIL_02"));
					}
					if(line.startsWith("[parameter error]")){
						Logger.warn(new IOUtil(),"line:" + line);
						throw new Exception(SRCResourceController.getString("IO_UTIL_03"));
					}
				}while((line = br.readLine()) != null);
			}

			// The second run is given the .lzh and the target folder, and the rename below expects
			// it to leave <base>.EXE in that folder.
			String []toExeCmds={
					new StringBuilder()
							.append("\"")
							.append(strToolsFolderPath)
							.append(StaticFinal.PATH_SEPARATOR)
							.append("rlha.exe")
							.append("\"")
							.toString(),
					new StringBuilder()
							.append("\" s -gw4 -jyo -n1 -gyt\\\"解凍先フォルダ(&D):\\\" \\\"")
							.append(p_strFilePath)
							.append(StaticFinal.PATH_SEPARATOR)
							.append(strOutName)
							.append(".lzh")
							.append("\\\" ")
							.append("\\\"")
							.append(p_strFilePath)
							.append(StaticFinal.PATH_SEPARATOR)
							.append("\\\"")
							.append("\"")
							.toString() };
			// The first run's reader and process are released before br and p are reused for the
			// second run.
			br.close();
			p.destroy();
			p = rt.exec( toExeCmds );
			p.waitFor();
			is = p.getErrorStream();
			br = new BufferedReader(new InputStreamReader(is));
			line = br.readLine();
			// Unlike the first run, any stderr output here counts as failure: every line is
			// logged, then an exception is thrown.
			if(line != null){
				do{
					Logger.warn(new IOUtil(),"line:" + line);
				}while((line = br.readLine()) != null);
				throw new Exception(SRCResourceController.getString("IO_UTIL_04"));
			}

			// After both runs succeed, the intermediate .lzh and the source file are deleted.
			File file = new File(p_strFilePath + StaticFinal.PATH_SEPARATOR + strOutName + ".lzh");
			if(file!=null||file.exists()){
				file.delete();
			}

			file = new File(p_strFilePath + StaticFinal.PATH_SEPARATOR + p_strFileName);
			if(file!=null||file.exists()){
				file.delete();
			}

			// A failed rename from .EXE to .exe throws, so a returned name means the rename call
			// succeeded.
			file = new File(p_strFilePath + StaticFinal.PATH_SEPARATOR + strOutName + ".EXE");
			if(!file.renameTo(new File(p_strFilePath + StaticFinal.PATH_SEPARATOR + strOutName + ".exe"))){
				Logger.warn(new IOUtil(),"line:" + file.getPath());
				throw new Exception(SRCResourceController.getString("IO_UTIL_05"));
			}
			br.close();
			is.close();
		}
		catch(IOException e){
			// I/O异常
			Logger.error(new IOUtil(),e.toString(),e);
			// I/O failures are logged and rethrown unchanged; the Exception branch below does the
			// same for the tool errors raised above.
			throw e;
		}
		catch(Exception e){
			Logger.error(new IOUtil(),e.toString(),e);
			throw e;
		}
		finally{
			// Closes the reader and destroys the current process on every path; closing an already
			// closed BufferedReader has no effect.
			if(br!=null){
				try{
					br.close();
				}
				catch(IOException e){
					Logger.error(new IOUtil(),e.toString(),e);
				}
			}
			if(p!=null){
				p.destroy();
			}
		}
		// The name is relative to p_strFilePath, e.g. "report.csv" gives "report.exe".
		return strOutName + ".exe";
	}

	/**
	 * 機能：压缩文件lha.exe *.exe<BR>
	 * 　パラメータ：strPath String类型, 文件路径。
	 * 　　　　　　　　　　　strFolder String类型, 文件夹名称。
	 * 　返回：资料文件名。
	 */
	public static String makeCompressFolder(String strPath, String strFolder) throws Exception {


		Runtime rt = Runtime.getRuntime();
		Process p = null;

		String strToolsFolderPath = StaticObject.serverAbsolutePathCollections.getToolsFolderPath();
		String strCommand = null;

		InputStream is = null;
		BufferedReader br = null;
		try{

			// Same two-run sequence as makeCompressFile but for a folder: both runs add -d, the
			// archive is <strPath>/<strFolder>.lzh, and the folder path ends in a backslash before
			// the closing escaped quote.
			String []cmds = {
					new StringBuilder()
							.append("\"")
							.append(strToolsFolderPath)
							.append(StaticFinal.PATH_SEPARATOR)
							.append("rlha.exe")
							.append("\"")
							.toString(),
					new StringBuilder()
							.append("\"")
							.append(" a -n1 -d ")
							.append(" \\\"")
							.append(strPath)
							.append(StaticFinal.PATH_SEPARATOR)
							.append(strFolder)
							.append(".lzh")
							.append("\\\" ")
							.append(" \\\"")
							.append(strPath)
							.append(StaticFinal.PATH_SEPARATOR)
							.append(strFolder)
							.append("\\\\\"")
							.append("\"")
							.toString()};
			p = rt.exec(cmds);
			p.waitFor();

			is = p.getErrorStream();
			br = new BufferedReader(new InputStreamReader(is));
			String line = br.readLine();
			// As with a single file, only "[dll error]" and "[parameter error]" lines abort the
			// first run.
			if(line != null){
				do{
					if(line.startsWith("[dll error]")){
						Logger.warn(new IOUtil(),"line:" + line);
						throw new Exception(SRCResourceController.getString("IO_UTIL_02"));
					}
					if(line.startsWith("[parameter error]")){
						Logger.warn(new IOUtil(),"line:" + line);
						throw new Exception(SRCResourceController.getString("IO_UTIL_03"));
					}
				}while((line = br.readLine()) != null);
			}

			String []toExeCmds={
					new StringBuilder()
							.append("\"")
							.append(strToolsFolderPath)
							.append(StaticFinal.PATH_SEPARATOR)
							.append("rlha.exe")
							.append("\"")
							.toString(),
					new StringBuilder()
							.append("\"")
							.append(" s  -gw4 -jyo -n1 -d -gyt\\\"解凍先フォルダ(&D):\\\" \\\"")
							.append(strPath)
							.append(StaticFinal.PATH_SEPARATOR)
							.append(strFolder)
							.append(".lzh")
							.append("\\\" ")
							.append("\\\"")
							.append(strPath)
							.append("\\\\\"")
							.append("\"")
							.toString() };
			br.close();
			p.destroy();
			p = rt.exec( toExeCmds );
			p.waitFor();
			is = p.getErrorStream();
			br = new BufferedReader(new InputStreamReader(is));
			line = br.readLine();
			// Any stderr output from the second run is logged line by line and then fails the
			// call.
			if(line != null){
				do{
					Logger.warn(new IOUtil(),"line:" + line);
				}while((line = br.readLine()) != null);
				throw new Exception(SRCResourceController.getString("IO_UTIL_04"));
			}

			// Only the .lzh is deleted here; the source folder is kept.
			File file = new File(strPath + StaticFinal.PATH_SEPARATOR + strFolder + ".lzh");
			if(file!=null||file.exists()){
				file.delete();
			}

			file = new File(strPath + StaticFinal.PATH_SEPARATOR + strFolder + ".EXE");
			if(file!=null||file.exists()){
				// A failed rename from .EXE to .exe is logged and thrown.
				if(!file.renameTo(new File(strPath + StaticFinal.PATH_SEPARATOR + strFolder + ".exe"))){
					Logger.warn(new IOUtil(),"line:" + file.getPath());
					throw new Exception(SRCResourceController.getString("IO_UTIL_05"));
				}
			}

			br.close();
			is.close();
		}
		catch(IOException e){
			Logger.error(new IOUtil(),e.toString(),e);
			throw e;
		}
		catch(Exception e){
			Logger.error(new IOUtil(),e.toString(),e);
			throw e;
		}
		finally{
			if(br!=null){
				try{
					br.close();
				}
				catch(IOException e){
					Logger.error(new IOUtil(),e.toString(),e);
				}
			}
			if(p!=null){
				p.destroy();
			}
		}

		// e.g. "docs" gives "docs.exe", relative to strPath.
		return strFolder + ".exe";
	}

	/**
	 * 機能：SRC发送信息。
	 * 　パラメータ：p_strIP1 String类型，对象IP第1段。
	 * 　　　　　　　　　　　  p_strIP2 String类型，对象IP第2段。
	 * 　　　　　　　　　　　  p_strIP3 String类型，对象IP第3段。
	 * 　　　　　　　　　　　  p_strIP4 String类型，对象IP第4段。
	 * 　　　　　　　　　　　  p_strMSG String类型，提示信息。
	 * 　返回：true : 发送成功。
	 * 　　　　　　　　false : 发送失败。
	 */
	public static boolean tryNetSendCommand(String p_strIP1, String p_strIP2, String p_strIP3, String p_strIP4, String p_strMSG) throws Exception {

		try{

			// Joins the segments with combineIP and delegates; exceptions pass through unchanged.
			return tryNetSendCommand(combineIP(p_strIP1, p_strIP2, p_strIP3, p_strIP4), p_strMSG);
		}
		catch(Exception ex){

			throw ex;
		}
	}

	/**
	 * 機能：SRC发送信息。
	 * 　パラメータ：p_strClient String类型,对象计算机名or IP地址。
	 * 　　　　　　　　　　　  p_strMSG String类型,提示信息。
	 * 　返回：true : 发送成功。
	 * 　　　　　　　　false 发送失败。
	 */
	public static boolean tryNetSendCommand(String p_strClient, String p_strMSG) throws Exception {

		// 判断操作平台
		if(OSNameUtil.isVista()){

			// When OSNameUtil reports Vista, nothing is sent, yet true is returned after a
			// warning.
			Logger.warn(new IOUtil()
										, LOGResourceController.getString("IO_UTIL_06"));
			return true;
		}

		// ping命令验证发送的客户机有效性
		if(!tryPingCommand(p_strClient, true)){

			// The target must pass the ping check first, with names allowed; if it fails, an
			// exception is thrown rather than false returned.
			throw new Exception("Ping err! By Net Send Before");
		}

		// 将"\r\n"替换为0x14字符
		p_strMSG = p_strMSG.replaceAll( "\r\n", new String (new byte[]{ 0x14 } ));

		// 发送信息命令
		String strCmd = "net send \"" + p_strClient + "\" \"" + p_strMSG + "\"";
		// Only straryCmd is executed, with client and message as separate escaped arguments;
		// strCmd is the readable form used in the log messages. A null message has already failed
		// with NullPointerException at replaceAll.
		String[] straryCmd = {"net", "send", escapeArgument(p_strClient), escapeArgument(p_strMSG)};

		Runtime rt = Runtime.getRuntime();
		Process pr = null;

		// 执行发送命令
		pr = rt.exec(straryCmd);
		// exec and waitFor sit outside the try, so their exceptions go straight to the caller.
		pr.waitFor();

		// 错误输出内容(Error Response)
		StringBuffer sbErrMsg = new StringBuffer();

		InputStream is = null;
		BufferedReader br = null;
		try{

			// 获取错误输出的信息
			is = pr.getErrorStream();

			// 整形后的错误输出信息
			br = new BufferedReader(new InputStreamReader(is));

			boolean isOK = true;
			String line;

			// 读取错误输出的信息
			while((line = br.readLine()) != null){

				sbErrMsg.append(line + "\r\n");
				isOK = false;
			}

			if(isOK){

				// 成功发送本地指定的信息
				Logger.info(new IOUtil()
											, LOGResourceController.getString("IO_UTIL_07", p_strClient));
				return true;
			}

		}
		catch (Exception ex){

			// 错误
			Logger.warn(new IOUtil()
										, new StringBuilder()
													    .append("CommandErr!! : ")
													    .append(strCmd)
													    .append(" : ")
													    .append(ex.toString())
													    .toString());
			// Read failures are logged with the readable command and rethrown.
			throw ex;
		}
		finally{

			// An exception thrown during cleanup replaces any earlier exception or return value.
			try{

				if(br != null){

					br.close();
				}
				if(is != null){

					is.close();
				}

				if(pr != null){

					pr.destroy();
					pr = null;
				}
			}
			catch(Exception ex0){

				throw ex0;
			}
		}

		// 错误信息
		Logger.info(new IOUtil()
									, LOGResourceController.getString("IO_UTIL_08", strCmd, sbErrMsg.toString()));
		// Reached when stderr had content: the command and the collected error text are logged and
		// false is returned.
		return false;
	}

	/**
	 * 機能：将一个VO对象转换成byte数组。
	 * 　パラメータ：Object类型, 对象。
	 * 　返回：byte数组。
	 */
	public static byte[] convertObjectToByteArray(Object obj) throws IOException{

		ByteArrayOutputStream byteArrayOutputStream = null;
		ObjectOutputStream objectOutputStream = null;

		// Uses Java serialization, so obj and everything it references must be Serializable,
		// otherwise writeObject throws NotSerializableException.
		byteArrayOutputStream = new ByteArrayOutputStream();
		try{
			objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			objectOutputStream.writeObject(obj);
			// flush pushes the object stream's buffered data into the byte array before it is
			// read; without it the returned bytes can be incomplete.
			objectOutputStream.flush();

			// The array is built before finally closes the streams, and closing a
			// ByteArrayOutputStream does not affect it.
			return byteArrayOutputStream.toByteArray();
		}
		catch(IOException e){

			throw e;
		}
		finally{

			if(byteArrayOutputStream != null){

				byteArrayOutputStream.close();
			}
			if(objectOutputStream != null){

				objectOutputStream.close();
			}
		}
	}

	/**
	 * 機能：在windows下将对象共有文件夹网络映射到指定的驱动器。
	 * 　パラメータ：path String类型，文件路径。
	 * 　　　　　　　　　　　loginID String类型，用户名。
	 * 　　　　　　　　　　　password String类型，密码。
	 */
	public static void netUseOn(String path, String loginID, String password)
																															throws InterruptedException, IOException {

		Runtime r = Runtime.getRuntime();
		Process p = null;

		try{

			// A null password throws NullPointerException here; an empty one is sent as a literal
			// pair of quotes, so the password position still holds an argument.
			if(password.length() == 0){

				// The path and "/user:" plus loginID are each escaped as a single argument.
				p = r.exec(new String[]{"net", "use"
												, escapeArgument(path)
												, "\"\""
												, escapeArgument("/user:" + loginID)});

			}else{

				p = r.exec(new String[]{"net", "use"
												, escapeArgument(path)
												, escapeArgument(password)
												, escapeArgument("/user:" + loginID)});
			}

			// Waits for net use to end before finally destroys the process.
			p.waitFor();

		}
		catch(InterruptedException e){
			throw e;
		}
		catch(IOException e){
			throw e;
		}
		finally{
			if(p != null){
				p.destroy();
			}
		}

	}

	/**
	 * 機能：在windows下断开对象共有文件夹网络映射。
	 * 　パラメータ：path String类型,文件路径。
	 * */
	public static void netUseExit(String path) throws InterruptedException, IOException {

		Runtime r = Runtime.getRuntime();
		Process p = null;

		try{

			// Passes the path as one escaped argument followed by /delete.
			p = r.exec(new String[]{"net", "use"
											, escapeArgument(path)
											, "/delete"});
			p.waitFor();

		}
		catch(InterruptedException e) {
			throw e;
		}
		catch(IOException e) {
			throw e;
		}
		finally {
			if(p != null){
				p.destroy();
			}
		}
	}

	/**
	 * 機能：使用切换Facade时的方法返回值生成SubmitResultEVO返回。<BR>
	 * 　パラメータ：	p_strResult String类型， 服务器端返回值。<BR>
	 * 　返回：	SubmitResultEVO 。<BR>
	 */
	public static SubmitResultEVO getConfirmOperateResult(String p_strResult){

		// Maps the trimmed reply: "1" is success and "0" is failure, both with an empty message;
		// anything else is failure with the first two characters dropped, e.g. " E:Disk full "
		// gives "Disk full".
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		// 操作结果为　1
		if(p_strResult.trim().equalsIgnoreCase("1")){

			submitResultEVO.setResult(true);
			submitResultEVO.setErrMsg("");

		}
		// 操作结果为　0
		else if(p_strResult.trim().equalsIgnoreCase("0")){

			submitResultEVO.setResult(false);
			submitResultEVO.setErrMsg("");

		}
		// 服务器端返回错误信息
		else{

			// A trimmed reply that is empty or one character other than 0 or 1 throws
			// StringIndexOutOfBoundsException in substring(2); a null reply throws
			// NullPointerException at trim.
			submitResultEVO.setResult(false);
			// 去除开头2个字符获取错误消息
			submitResultEVO.setErrMsg(p_strResult.trim().substring(2));
		}

		return submitResultEVO;
	}

	/**
	 * 機能：客户机地址转换成客户机信息。<BR>
	 * 　パラメータ：p_strAddress String类型,客户机地址。<BR>
	 * 　返回：ClientInfoEVO 。<BR>
	 */
	public static ClientInfoEVO getConfirmOperateAddressResult(String p_strAddress){

		ClientInfoEVO clientInfoEVO = new ClientInfoEVO();

		// 判断是IP还是计算机名
		if(CheckUtil.isIPAddress(p_strAddress)){

			// 分解IP获取各段信息
			String[] subIP = p_strAddress.split("\\.");

			clientInfoEVO.setIP(p_strAddress);
			clientInfoEVO.setIP1(subIP[0]);
			clientInfoEVO.setIP2(subIP[1]);
			clientInfoEVO.setIP3(subIP[2]);
			clientInfoEVO.setIP4(subIP[3]);
		}
		else{

			// Any other value is stored only as the PC name, and the IP fields stay as the
			// ClientInfoEVO constructor left them.
			clientInfoEVO.setPCName(p_strAddress);
		}

		return clientInfoEVO;
	}

	/**
	 * 機能：命令参数中的双引号转义(反斜杠规则)。
	 * 　パラメータ：p_strArg String类型，参数。
	 * 　返回：转义后的参数。
	 */
	private static String escapeArgument(String p_strArg) {

		// null passes through, and Runtime.exec rejects a null array element with
		// NullPointerException.
		if(p_strArg == null){

			return null;
		}

		StringBuilder sb = new StringBuilder();
		int intSlashes = 0;
		// Counts the backslashes just before each character; before a '"' it adds that count plus
		// one, so the run doubles and the quote is escaped: x"y becomes x\"y, and a\"b becomes
		// a\\\"b.
		for(char c : p_strArg.toCharArray()){

			if(c == '\\'){

				intSlashes++;
			}
			else if(c == '"'){

				for(int i = 0; i <= intSlashes; i++){

					sb.append('\\');
				}
				intSlashes = 0;
			}
			else{

				// Any other character ends the run, so backslashes not followed by a quote are
				// copied unchanged.
				intSlashes = 0;
			}
			sb.append(c);
		}

		return sb.toString();
	}

	/** Net Send 测试信息 */
	public static final String NET_SEND_TRANSMISSION = "Asset Coordinator Send Test";
}
