/*
 * Turns middleware-management requests (system services, Tomcat applications, MySQL users and
 * backups, desktop executables) into command messages, sends them with the inherited
 * sendMsgToIServerServices, and maps the reply text onto an IServerApiRetInfo. Methods H2-016-01
 * to H2-016-15 fill a MiddleWareBasicInfo with a middleware name, a command name and a positional
 * parameter list, serialize it with IServerXmlDecoder and send it with 10096. The two executable
 * methods build a JSON string by hand, send it with 10098 and read the IsOK field of the parsed
 * reply. Every method first validates its inputs and then runs the same reply checks in the same
 * order: exact "NG", exact command-not-found text, blank or null, then any "False:" substring. No
 * mutable state is shared between calls; each call builds and returns its own result object.
 */
package com.zenralio.iserver.api.middleware;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.middleware.info.MySQLInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.MiddleWareBasicInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.simple.JSONObject;

/**
 * 
 * @description 【中间件管理】相关接口
 *
 */
public class IServerMiddlewareAPI
  extends IServerApiBase
  implements IServerApiIF
{
  /**
   * One static logger shared by all instances; every method writes a START line on entry and an
   * END line on each of its return paths, both tagged with its H2-016-xx code.
   */
  private static Logger log = Logger.getLogger(IServerMiddlewareAPI.class);
  
  
///////////////////////////////////////////////////////////////////////////////////////////////
//  初始化  IServerAPI所需的必要设定
///////////////////////////////////////////////////////////////////////////////////////////////
  
  /**
   * @param oAuthVersion
   */
  public IServerMiddlewareAPI(String oAuthVersion)
  {
    // The OAuth version string is handed straight to the base class; this class adds no setup of
    // its own.
    super(oAuthVersion);
  }
  
  /**
   * No instance fields are declared here, so there is nothing to release when the API object is
   * disposed.
   */
  public void disposeAPI()
  {
  }

///////////////////////////////////////////////////////////////////////////////////////////////
//  【中间件管理】【系统服务】 相关接口
/////////////////////////////////////////////////////////////////////////////////////////////// 
  
  /**
   *  H2-016-01 【中间件管理】启动系统服务
   */
  public IServerApiRetInfo setMiddleware_Service_Start(String serviceName)
  {
    // Asks the receiving side to start the named system service; on success the item value is the
    // fixed text "OK", not the reply.
    log.info("H2-016-01 启动系统服务-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // isBlank already covers null and empty, so this rejects null, "" and whitespace such as "  "
    // before any message is built or sent.
    if(StringUtils.isEmpty(serviceName) || StringUtils.isBlank(serviceName))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-01 serviceName数为空");
      log.info("H2-016-01 启动系统服务-END");
      return retVal;
    }
    
    // The service name is used twice, as the middleware name and as the single parameter, so
    // "mysvc" yields name "mysvc", command "Start", params ["mysvc"].
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    lst.add(serviceName);
    objCmd.setMiddleWareName(serviceName);
    objCmd.setCmd("Start");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      // Any exception from serialization becomes an NG result whose message is "失败|" plus the
      // exception text; a null exception message gives "失败|null" because string concatenation
      // prints null.
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-01 序列化失败" + e.getMessage());
      log.info("H2-016-01 启动系统服务-END");
      return retVal; 
    }
    
    String content = "";
    // The send is wrapped separately from serialization so the log distinguishes a serialization
    // failure from a communication failure; both return NG with the exception text.
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-01 通信失败" + e.getMessage());
      log.info("H2-016-01 启动系统服务-END");
      return retVal; 
    }
    // Reply checks run in a fixed order. StringUtils.equals is null-safe, so a null reply does not
    // throw here and falls through to the blank check below.
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-01 通信失败 返回值为 NG");
      log.info("H2-016-01 启动系统服务-END");
      return retVal;
    }
    // Only an exact match is caught; the command-not-found text is then passed back verbatim as
    // the error message instead of the generic failure text.
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-01 通信失败 【该命令未找到】");
      log.info("H2-016-01 启动系统服务-END");
      return retVal;
    }
    // This blank check has to stay ahead of the indexOf call below: a null content reaching
    // content.indexOf would throw NullPointerException instead of returning NG.
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-01 通信失败 返回值为 【null】");
      log.info("H2-016-01 启动系统服务-END");
      return retVal;
    }
    // The marker may sit anywhere in the reply, so "x False: denied" counts as failure and the
    // whole reply becomes the error message. The match is case-sensitive, so "false:" is not
    // caught.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-01 通信失败："+ "【" + content + "】");
      log.info("H2-016-01 启动系统服务-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // Success is reported only after all four reply checks pass; the reply text itself goes only
    // to the log.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-01 解析成功" + "【" + content + "】");
    log.info("H2-016-01 启动系统服务-END");
    return retVal;
  }
  
  /**
   *  H2-016-02 【中间件管理】停止系统服务
   */
  public IServerApiRetInfo setMiddleware_Service_Stop(String serviceName)
  {
    // Same flow as the start call but with command "Stop"; the item value on success is again the
    // fixed "OK".
    log.info("H2-016-02 停止系统服务-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // A null, empty or whitespace-only name returns NG immediately, without contacting the
    // receiving side.
    if(StringUtils.isEmpty(serviceName) || StringUtils.isBlank(serviceName))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-02 serviceName数为空");
      log.info("H2-016-02 停止系统服务-END");
      return retVal;
    }
    
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    lst.add(serviceName);
    objCmd.setMiddleWareName(serviceName);
    // The command name is the only field that differs from the start request; name and single
    // parameter are both the service name.
    objCmd.setCmd("Stop");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      // A serialization exception is reported with the "失败|" prefix plus its message and stops the
      // call before anything is sent.
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-02 序列化失败" + e.getMessage());
      log.info("H2-016-02 停止系统服务-END");
      return retVal; 
    }
    
    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-02 通信失败" + e.getMessage());
      log.info("H2-016-02 停止系统服务-END");
      return retVal; 
    }
    // An exact "NG" reply maps to the generic failure text; a reply like "NG: reason" would not
    // match here and would pass on to the later checks.
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-02 通信失败 返回值为 NG");
      log.info("H2-016-02 停止系统服务-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-02 通信失败 【该命令未找到】");
      log.info("H2-016-02 停止系统服务-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-02 通信失败 返回值为 【null】");
      log.info("H2-016-02 停止系统服务-END");
      return retVal;
    }
    // Reaching this check guarantees content is non-null and non-blank, which is what makes the
    // indexOf call safe.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-02 通信失败："+ "【" + content + "】");
      log.info("H2-016-02 停止系统服务-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // The stop result carries no data from the reply; callers read only the OK/NG state and "OK"
    // item value.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-02 解析成功" + "【" + content + "】");
    log.info("H2-016-02 停止系统服务-END");
    return retVal;
  }
  
  /**
   *  H2-016-03 【中间件管理】根据服务名称获取服务状态
   */
  public IServerApiRetInfo getMiddleware_Service_Status(String serviceName)
  {
    // Unlike the start and stop calls, this one returns the reply text itself as the item value,
    // so callers receive whatever status text comes back.
    log.info("H2-016-03 根据服务名称获取服务状态-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // The same blank rule applies: null, "" and whitespace-only names return NG without sending.
    if(StringUtils.isEmpty(serviceName) || StringUtils.isBlank(serviceName))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-03 serviceName数为空");
      log.info("H2-016-03 根据服务名称获取服务状态-END");
      return retVal;
    }
    
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    lst.add(serviceName);
    objCmd.setMiddleWareName(serviceName);
    // Command "Status" with the service name as both middleware name and single parameter.
    objCmd.setCmd("Status");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-03 序列化失败" + e.getMessage());
      log.info("H2-016-03 根据服务名称获取服务状态-END");
      return retVal; 
    }
    
    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-03 通信失败" + e.getMessage());
      log.info("H2-016-03 根据服务名称获取服务状态-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-03 通信失败 返回值为 NG");
      log.info("H2-016-03 根据服务名称获取服务状态-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-03 通信失败 【该命令未找到】");
      log.info("H2-016-03 根据服务名称获取服务状态-END");
      return retVal;
    }
    // An empty or whitespace-only status reply is treated as failure rather than returned as an
    // empty status string.
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-03 通信失败 返回值为 【null】");
      log.info("H2-016-03 根据服务名称获取服务状态-END");
      return retVal;
    }
    // Because the status text is returned raw, any status reply containing "False:" is reported as
    // NG with that text as the message instead of being returned as data.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-03 通信失败："+ "【" + content + "】");
      log.info("H2-016-03 根据服务名称获取服务状态-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue(content);
    // The item value was set to the untrimmed reply just before this line, so surrounding
    // whitespace or line breaks in the reply reach the caller unchanged.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-03 解析成功" + "【" + content + "】");
    log.info("H2-016-03 根据服务名称获取服务状态-END");
    return retVal;
  }
  
  
  
///////////////////////////////////////////////////////////////////////////////////////////////
//  【中间件管理】【Tomcat】 相关接口
///////////////////////////////////////////////////////////////////////////////////////////////
  
  /**
   *  H2-016-04 【中间件管理】获取Tomcat下应用列表
   */
  public IServerApiRetInfo getMiddleware_Tomcat_AppList()
  {
    // Takes no input, so there is no validation step; the flow starts directly with building the
    // command.
    log.info("H2-016-04 获取Tomcat下应用列表-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    // The single parameter is the fixed text "admin" and the middleware name is the fixed text
    // "Tomcat"; nothing from the caller is sent.
    lst.add("admin");
    objCmd.setMiddleWareName("Tomcat");
    objCmd.setCmd("Tomcat_SiteList");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      // A serialization exception ends the call with NG and the "失败|" prefix before any
      // communication happens.
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-04 序列化失败" + e.getMessage());
      log.info("H2-016-04 获取Tomcat下应用列表-END");
      return retVal; 
    }

    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-04 通信失败" + e.getMessage());
      log.info("H2-016-04 获取Tomcat下应用列表-END");
      return retVal; 
    }
    // An exact "NG" reply means failure; a real application list is expected to differ from this
    // text.
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-04 通信失败 返回值为 NG");
      log.info("H2-016-04 获取Tomcat下应用列表-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-04 通信失败 【该命令未找到】");
      log.info("H2-016-04 获取Tomcat下应用列表-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-04 通信失败 返回值为 【null】");
      log.info("H2-016-04 获取Tomcat下应用列表-END");
      return retVal;
    }
    // An application list containing "False:" anywhere is treated as a failure, with the whole
    // list text as the error message.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-04 通信失败："+ "【" + content + "】");
      log.info("H2-016-04 获取Tomcat下应用列表-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue(content.replaceAll("\r\n", "|"));
    // The item value set just above holds the reply with each CRLF pair replaced by "|":
    // replaceAll reads "\r\n" as a regex matching that pair, so "a\r\nb\r\n" becomes "a|b|", while
    // a lone "\n" stays unchanged.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-04 解析成功" + "【" + content + "】");
    log.info("H2-016-04 获取Tomcat下应用列表-END");
    return retVal;
  }
  
  /**
   *  H2-016-05 【中间件管理】Tomcat添加应用
   */
  public IServerApiRetInfo setMiddleware_Tomcat_AddApp(String path,String userName,String password)
  {
    // Deploys an application in Tomcat from a path using the given manager credentials; success
    // yields item value "OK".
    log.info("H2-016-05 Tomcat添加应用-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // The path must be non-blank; null, "" or whitespace-only values return NG before the other
    // two arguments are looked at.
    if(StringUtils.isEmpty(path) || StringUtils.isBlank(path))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-05 serviceName数为空");
      log.info("H2-016-05 Tomcat添加应用-END");
      return retVal;
    }
    
    // The user name must also be non-blank, under the same null/empty/whitespace rule as the path.
    if(StringUtils.isEmpty(userName) || StringUtils.isBlank(userName))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-05 userName数为空");
      log.info("H2-016-05 Tomcat添加应用-END");
      return retVal;
    }
    
    // The password check uses only isEmpty: null and "" are rejected, but a whitespace-only value
    // such as "  " passes and is sent as given.
    if(StringUtils.isEmpty(password))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-05 password数为空");
      log.info("H2-016-05 Tomcat添加应用-END");
      return retVal;
    }
    
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    // Three parameters are sent in the order path, user name, password; inserting or reordering
    // entries changes the message the receiving side gets.
    lst.add(path);
    lst.add(userName);
    lst.add(password);
    objCmd.setMiddleWareName("Tomcat");
    // The middleware name is the fixed text "Tomcat" and the command "Tomcat_AddSite"; the path is
    // not used as the middleware name here.
    objCmd.setCmd("Tomcat_AddSite");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-05 序列化失败" + e.getMessage());
      log.info("H2-016-05 Tomcat添加应用-END");
      return retVal; 
    }
    
    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-05 通信失败" + e.getMessage());
      log.info("H2-016-05 Tomcat添加应用-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-05 通信失败 返回值为 NG");
      log.info("H2-016-05 Tomcat添加应用-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-05 通信失败 【该命令未找到】");
      log.info("H2-016-05 Tomcat添加应用-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-05 通信失败 返回值为 【null】");
      log.info("H2-016-05 Tomcat添加应用-END");
      return retVal;
    }
    // A reply carrying "False:" is passed back whole as the error message, so the caller sees the
    // receiving side's own wording.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-05 通信失败："+ "【" + content + "】");
      log.info("H2-016-05 Tomcat添加应用-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // The item value is the fixed "OK"; any text in the success reply only reaches the log.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-05 解析成功" + "【" + content + "】");
    log.info("H2-016-05 Tomcat添加应用-END");
    return retVal;
  }
  
  /**
   *  H2-016-06 【中间件管理】Tomcat删除应用
   */
  public IServerApiRetInfo setMiddleware_Tomcat_DelApp(String appName,String userName,String password)
  {
    // Removes a Tomcat application by name using manager credentials; structured exactly like the
    // add call but with an application name in place of a path.
    log.info("H2-016-06 Tomcat删除应用-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // The application name must be non-blank, so null, "" and whitespace-only names return NG
    // without sending.
    if(StringUtils.isEmpty(appName) || StringUtils.isBlank(appName))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-06 appName数为空");
      log.info("H2-016-06 Tomcat删除应用-END");
      return retVal;
    }
    
    if(StringUtils.isEmpty(userName) || StringUtils.isBlank(userName))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-06 userName数为空");
      log.info("H2-016-06 Tomcat删除应用-END");
      return retVal;
    }
    
    // As in the add call, only null and "" passwords are rejected; whitespace-only passwords are
    // sent.
    if(StringUtils.isEmpty(password))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-06 password数为空");
      log.info("H2-016-06 Tomcat删除应用-END");
      return retVal;
    }
    
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    // Parameter order is application name, user name, password, the same three-slot layout as the
    // add call.
    lst.add(appName);
    lst.add(userName);
    lst.add(password);
    objCmd.setMiddleWareName("Tomcat");
    // Command "Tomcat_DeleteSite" under middleware name "Tomcat".
    objCmd.setCmd("Tomcat_DeleteSite");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-06 序列化失败" + e.getMessage());
      log.info("H2-016-06 Tomcat删除应用-END");
      return retVal; 
    }

    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-06 通信失败" + e.getMessage());
      log.info("H2-016-06 Tomcat删除应用-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-06 通信失败 返回值为 NG");
      log.info("H2-016-06 Tomcat删除应用-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-06 通信失败 【该命令未找到】");
      log.info("H2-016-06 Tomcat删除应用-END");
      return retVal;
    }
    // Null or blank replies are failures; this check also shields the indexOf call below from a
    // null reply.
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-06 通信失败 返回值为 【null】");
      log.info("H2-016-06 Tomcat删除应用-END");
      return retVal;
    }
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-06 通信失败："+ "【" + content + "】");
      log.info("H2-016-06 Tomcat删除应用-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // On success only the fixed "OK" is returned; the reply content is logged inside brackets for
    // tracing.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-06 解析成功" + "【" + content + "】");
    log.info("H2-016-06 Tomcat删除应用-END");
    return retVal;
  }
  
  /**
   *  H2-016-07 【中间件管理】Tomcat启动应用
   */
  public IServerApiRetInfo setMiddleware_Tomcat_StartApp(String appName,String userName,String password)
  {
    // Starts a deployed Tomcat application; inputs, validation and parameter layout match the
    // delete call.
    log.info("H2-016-07 Tomcat启动应用-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // A blank application name ends the call with NG before the credentials are checked.
    if(StringUtils.isEmpty(appName) || StringUtils.isBlank(appName))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-07 appName数为空");
      log.info("H2-016-07 Tomcat启动应用-END");
      return retVal;
    }
    
    if(StringUtils.isEmpty(userName) || StringUtils.isBlank(userName))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-07 userName数为空");
      log.info("H2-016-07 Tomcat启动应用-END");
      return retVal;
    }

    // Empty-only password check: "" and null fail, while "   " is accepted.
    if(StringUtils.isEmpty(password))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-07 password数为空");
      log.info("H2-016-07 Tomcat启动应用-END");
      return retVal;
    }

    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    // The three parameters are application name, user name and password in that order.
    lst.add(appName);
    lst.add(userName);
    lst.add(password);
    objCmd.setMiddleWareName("Tomcat");
    // Only the command name "Tomcat_StartSite" distinguishes this request from the stop and delete
    // requests.
    objCmd.setCmd("Tomcat_StartSite");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-07 序列化失败" + e.getMessage());
      log.info("H2-016-07 Tomcat启动应用-END");
      return retVal; 
    }

    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-07 通信失败" + e.getMessage());
      log.info("H2-016-07 Tomcat启动应用-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-07 通信失败 返回值为 NG");
      log.info("H2-016-07 Tomcat启动应用-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-07 通信失败 【该命令未找到】");
      log.info("H2-016-07 Tomcat启动应用-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-07 通信失败 返回值为 【null】");
      log.info("H2-016-07 Tomcat启动应用-END");
      return retVal;
    }
    // Reaching this line means the reply was neither "NG", nor the command-not-found text, nor
    // blank.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-07 通信失败："+ "【" + content + "】");
      log.info("H2-016-07 Tomcat启动应用-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // Success is marked with the OK result type, the OK code and the message "成功".
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-07 解析成功" + "【" + content + "】");
    log.info("H2-016-07 Tomcat启动应用-END");
    return retVal;
  }
  
  /**
   *  H2-016-08 【中间件管理】Tomcat停止应用
   */
  public IServerApiRetInfo setMiddleware_Tomcat_StopApp(String appName,String userName,String password)
  {
    // Stops a running Tomcat application; same inputs and checks as the start call, differing only
    // in the command name.
    log.info("H2-016-08 Tomcat停止应用-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // Null, empty and whitespace-only application names return NG immediately.
    if(StringUtils.isEmpty(appName) || StringUtils.isBlank(appName))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-08 appName数为空");
      log.info("H2-016-08 Tomcat停止应用-END");
      return retVal;
    }
    
    if(StringUtils.isEmpty(userName) || StringUtils.isBlank(userName))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-08 userName数为空");
      log.info("H2-016-08 Tomcat停止应用-END");
      return retVal;
    }

    // As in the other Tomcat calls, a whitespace-only password passes this check and is sent
    // unchanged.
    if(StringUtils.isEmpty(password))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-08 password数为空");
      log.info("H2-016-08 Tomcat停止应用-END");
      return retVal;
    }

    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    lst.add(appName);
    lst.add(userName);
    lst.add(password);
    objCmd.setMiddleWareName("Tomcat");
    // Command "Tomcat_StopSite"; the parameter list is application name, user name, password.
    objCmd.setCmd("Tomcat_StopSite");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-08 序列化失败" + e.getMessage());
      log.info("H2-016-08 Tomcat停止应用-END");
      return retVal; 
    }

    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-08 通信失败" + e.getMessage());
      log.info("H2-016-08 Tomcat停止应用-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-08 通信失败 返回值为 NG");
      log.info("H2-016-08 Tomcat停止应用-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-08 通信失败 【该命令未找到】");
      log.info("H2-016-08 Tomcat停止应用-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-08 通信失败 返回值为 【null】");
      log.info("H2-016-08 Tomcat停止应用-END");
      return retVal;
    }
    // The "False:" test is a plain substring search, so it also fires if the marker appears in the
    // middle of a longer reply.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-08 通信失败："+ "【" + content + "】");
      log.info("H2-016-08 Tomcat停止应用-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // The result carries only the fixed "OK" item; callers learn nothing else from a successful
    // stop.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-08 解析成功" + "【" + content + "】");
    log.info("H2-016-08 Tomcat停止应用-END");
    return retVal;
  }
  
///////////////////////////////////////////////////////////////////////////////////////////////
//  【中间件管理】【MySQL】 相关接口
///////////////////////////////////////////////////////////////////////////////////////////////
  
  /**
   *  H2-016-09 【中间件管理】MySQL添加用户 
   */
  public IServerApiRetInfo setMiddleware_MySQL_AddUser(MySQLInfo info)
  {
    // Creates a MySQL user using admin credentials from the info object; all four credential
    // fields must be non-blank.
    log.info("H2-016-09 MySQL添加用户-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // info must not be null: its getters are called directly, so a null argument throws
    // NullPointerException instead of returning an NG result.
    if(StringUtils.isEmpty(info.getAdminUser()) || StringUtils.isBlank(info.getAdminUser()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-09 AdminUser数为空");
      log.info("H2-016-09 MySQL添加用户-END");
      return retVal;
    }
    // Unlike the Tomcat calls, the admin password is checked with isBlank as well, so a
    // whitespace-only admin password is rejected.
    if(StringUtils.isEmpty(info.getAdminPwd()) || StringUtils.isBlank(info.getAdminPwd()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-09 AdminPwd数为空");
      log.info("H2-016-09 MySQL添加用户-END");
      return retVal;
    }
    // The user to create must have a non-blank name.
    if(StringUtils.isEmpty(info.getAddUser()) || StringUtils.isBlank(info.getAddUser()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-09 AddUser数为空");
      log.info("H2-016-09 MySQL添加用户-END");
      return retVal;
    }
    // The new user's password must also be non-blank; "  " is rejected here.
    if(StringUtils.isEmpty(info.getAddPwd()) || StringUtils.isBlank(info.getAddPwd()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-09 AddPwd数为空");
      log.info("H2-016-09 MySQL添加用户-END");
      return retVal;
    }
    
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    // Five parameters in this order: admin user, admin password, the fixed host text "localhost",
    // new user, new password. The host is never taken from info.
    lst.add(info.getAdminUser());
    lst.add(info.getAdminPwd());
    lst.add("localhost");
    lst.add(info.getAddUser());
    lst.add(info.getAddPwd());

    // Middleware name "MySql" and command "Mysql_AddUser" are sent exactly as written, so the
    // differing letter case must be preserved.
    objCmd.setMiddleWareName("MySql");
    objCmd.setCmd("Mysql_AddUser");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      // Serialization errors return NG with "失败|" and the exception text; nothing is sent in that
      // case.
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-09 序列化失败" + e.getMessage());
      log.info("H2-016-09 MySQL添加用户-END");
      return retVal; 
    }

    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-09 通信失败" + e.getMessage());
      log.info("H2-016-09 MySQL添加用户-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-09 通信失败 返回值为 NG");
      log.info("H2-016-09 MySQL添加用户-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-09 通信失败 【该命令未找到】");
      log.info("H2-016-09 MySQL添加用户-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-09 通信失败 返回值为 【null】");
      log.info("H2-016-09 MySQL添加用户-END");
      return retVal;
    }
    // A "False:" reply is surfaced whole as the error message so the caller sees the receiving
    // side's own failure text.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-09 通信失败："+ "【" + content + "】");
      log.info("H2-016-09 MySQL添加用户-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // Success sets item "OK"; the reply only goes to the log.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-09 解析成功" + "【" + content + "】");
    log.info("H2-016-09 MySQL添加用户-END");
    return retVal;
  }
  
  /**
   *  H2-016-10 【中间件管理】 MySQL删除用户
   */
  public IServerApiRetInfo setMiddleware_MySQL_DelUser(MySQLInfo info)
  {
    // Deletes a MySQL user; needs admin credentials and the user name, but not the user's
    // password.
    log.info("H2-016-10 MySQL删除用户-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // As in the add call, a null info object throws on this first getter call.
    if(StringUtils.isEmpty(info.getAdminUser()) || StringUtils.isBlank(info.getAdminUser()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-10 AdminUser数为空");
      log.info("H2-016-10 MySQL删除用户-END");
      return retVal;
    }
    if(StringUtils.isEmpty(info.getAdminPwd()) || StringUtils.isBlank(info.getAdminPwd()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-10 AdminPwd数为空");
      log.info("H2-016-10 MySQL删除用户-END");
      return retVal;
    }
    // There is no check on the user's password here because that field is not part of the delete
    // request.
    if(StringUtils.isEmpty(info.getAddUser()) || StringUtils.isBlank(info.getAddUser()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-10 AddUser数为空");
      log.info("H2-016-10 MySQL删除用户-END");
      return retVal;
    }
    
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    // Four parameters: admin user, admin password, "localhost", user to delete; the host slot
    // keeps the same third position as in the add call.
    lst.add(info.getAdminUser());
    lst.add(info.getAdminPwd());
    lst.add("localhost");
    lst.add(info.getAddUser());
    
    objCmd.setMiddleWareName("MySql");
    // Command "Mysql_DeleteUser" under middleware name "MySql".
    objCmd.setCmd("Mysql_DeleteUser");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-10 序列化失败" + e.getMessage());
      log.info("H2-016-10 MySQL删除用户-END");
      return retVal; 
    }
    
    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-10 通信失败" + e.getMessage());
      log.info("H2-016-10 MySQL删除用户-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-10 通信失败 返回值为 NG");
      log.info("H2-016-10 MySQL删除用户-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-10 通信失败 【该命令未找到】");
      log.info("H2-016-10 MySQL删除用户-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-10 通信失败 返回值为 【null】");
      log.info("H2-016-10 MySQL删除用户-END");
      return retVal;
    }
    // Content is known to be non-null and non-blank by this point, so indexOf cannot throw.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-10 通信失败："+ "【" + content + "】");
      log.info("H2-016-10 MySQL删除用户-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // Only the OK state and the fixed "OK" item are returned on success.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-10 解析成功" + "【" + content + "】");
    log.info("H2-016-10 MySQL删除用户-END");
    return retVal;
  }
  
  /**
   *  H2-016-11 【中间件管理】MySQL授权用户 如果有多个权限用逗号分开
   */
  public IServerApiRetInfo setMiddleware_MySQL_GrantUser(MySQLInfo info)
  {
    // Grants privileges on a database object to a user; five fields must be non-blank, while the
    // user's password is not used.
    log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // Null info throws here, before any NG result can be returned.
    if(StringUtils.isEmpty(info.getAdminUser()) || StringUtils.isBlank(info.getAdminUser()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-11 AdminUser数为空");
      log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    if(StringUtils.isEmpty(info.getAdminPwd()) || StringUtils.isBlank(info.getAdminPwd()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-11 AdminPwd数为空");
      log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    if(StringUtils.isEmpty(info.getAddUser()) || StringUtils.isBlank(info.getAddUser()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-11 AddUser数为空");
      log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    // The target object is read from DbTable and must be non-blank; its format is passed through
    // untouched.
    if(StringUtils.isEmpty(info.getDbTable()) || StringUtils.isBlank(info.getDbTable()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-11 DbTable数为空");
      log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    // Permissions travel as one list entry, so several privileges go as one comma-separated string
    // such as "SELECT,INSERT" rather than as separate entries.
    if(StringUtils.isEmpty(info.getPermissions()) || StringUtils.isBlank(info.getPermissions()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-11 Permissions数为空");
      log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    // Six parameters in order: admin user, admin password, "localhost", user, target object,
    // permission string.
    lst.add(info.getAdminUser());
    lst.add(info.getAdminPwd());
    lst.add("localhost");
    lst.add(info.getAddUser());
    lst.add(info.getDbTable());
    lst.add(info.getPermissions());
    
    objCmd.setMiddleWareName("MySql");
    // Command "Mysql_Grant"; the revoke call reuses this exact parameter layout.
    objCmd.setCmd("Mysql_Grant");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-11 序列化失败" + e.getMessage());
      log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-END");
      return retVal; 
    }
    
    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-11 通信失败" + e.getMessage());
      log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-11 通信失败 返回值为 NG");
      log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-11 通信失败 【该命令未找到】");
      log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-11 通信失败 返回值为 【null】");
      log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    // A "False:" anywhere in the reply turns the grant into NG with the reply as its message.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-11 通信失败："+ "【" + content + "】");
      log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // Success returns the fixed "OK"; the caller cannot tell from the result which permissions
    // were applied.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-11 解析成功" + "【" + content + "】");
    log.info("H2-016-11 MySQL授权用户 如果有多个权限用逗号分开-END");
    return retVal;
  }
  
  /**
   *  H2-016-12 【中间件管理】MySQL卸权用户 如果有多个权限用逗号分开
   */
  public IServerApiRetInfo setMiddleware_MySQL_RevokeUser(MySQLInfo info)
  {
    // Removes privileges; validation and parameters mirror the grant call, so the same MySQLInfo
    // can drive a grant and a later revoke.
    log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // A null info object makes this getter call throw NullPointerException.
    if(StringUtils.isEmpty(info.getAdminUser()) || StringUtils.isBlank(info.getAdminUser()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-12 AdminUser数为空");
      log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    if(StringUtils.isEmpty(info.getAdminPwd()) || StringUtils.isBlank(info.getAdminPwd()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-12 AdminPwd数为空");
      log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    if(StringUtils.isEmpty(info.getAddUser()) || StringUtils.isBlank(info.getAddUser()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-12 AddUser数为空");
      log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    if(StringUtils.isEmpty(info.getDbTable()) || StringUtils.isBlank(info.getDbTable()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-12 DbTable数为空");
      log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    // The permission string must be non-blank; several privileges are given as one comma-separated
    // value.
    if(StringUtils.isEmpty(info.getPermissions()) || StringUtils.isBlank(info.getPermissions()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-12 Permissions数为空");
      log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    // Same six-slot order as the grant: admin user, admin password, "localhost", user, target
    // object, permissions.
    lst.add(info.getAdminUser());
    lst.add(info.getAdminPwd());
    lst.add("localhost");
    lst.add(info.getAddUser());
    lst.add(info.getDbTable());
    lst.add(info.getPermissions());
    
    objCmd.setMiddleWareName("MySql");
    // Command "Mysql_Revoke" is the only difference from the grant request.
    objCmd.setCmd("Mysql_Revoke");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-12 序列化失败" + e.getMessage());
      log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-END");
      return retVal; 
    }
    
    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-12 通信失败" + e.getMessage());
      log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-12 通信失败 返回值为 NG");
      log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-12 通信失败 【该命令未找到】");
      log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-12 通信失败 返回值为 【null】");
      log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    // The whole reply becomes the error message when it contains the "False:" marker.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-12 通信失败："+ "【" + content + "】");
      log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // The item value set just above is the fixed "OK", independent of the reply text.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-12 解析成功" + "【" + content + "】");
    log.info("H2-016-12 MySQL卸权用户 如果有多个权限用逗号分开-END");
    return retVal;
  }
  
  
  
  /**
   *  H2-016-13 【中间件管理】备份数据库 全部数据库为:--all-databases
   */
  public IServerApiRetInfo setMiddleware_MySQL_DBBackUp(MySQLInfo info)
  {
    // Backs up a database to a path; the database name is passed through unchanged, so the
    // --all-databases text named in the log label reaches the command as an ordinary entry.
    log.info("H2-016-13 备份数据库 全部数据库为:--all-databases-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // Null info throws on this call rather than producing an NG result.
    if(StringUtils.isEmpty(info.getAdminUser()) || StringUtils.isBlank(info.getAdminUser()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-13 AdminUser数为空");
      log.info("H2-016-13 备份数据库 全部数据库为:--all-databases-END");
      return retVal;
    }
    if(StringUtils.isEmpty(info.getAdminPwd()) || StringUtils.isBlank(info.getAdminPwd()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-13 AdminPwd数为空");
      log.info("H2-016-13 备份数据库 全部数据库为:--all-databases-END");
      return retVal;
    }
    // DbName must be non-blank; there is no separate flag for backing up everything, only the
    // value placed here.
    if(StringUtils.isEmpty(info.getDbName()) || StringUtils.isBlank(info.getDbName()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-13 DbName数为空");
      log.info("H2-016-13 备份数据库 全部数据库为:--all-databases-END");
      return retVal;
    }
    // The backup path must be non-blank; it is sent as given, with no check on its format.
    if(StringUtils.isEmpty(info.getBackUpPath()) || StringUtils.isBlank(info.getBackUpPath()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-13 BackUpPath数为空");
      log.info("H2-016-13 备份数据库 全部数据库为:--all-databases-END");
      return retVal;
    }
    
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    // Four parameters: admin user, admin password, database name, backup path. There is no host
    // entry, unlike the user-management calls.
    lst.add(info.getAdminUser());
    lst.add(info.getAdminPwd());
    lst.add(info.getDbName());
    lst.add(info.getBackUpPath());
    
    objCmd.setMiddleWareName("MySql");
    // Command "Mysql_BackUp" under middleware name "MySql".
    objCmd.setCmd("Mysql_BackUp");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-13 序列化失败" + e.getMessage());
      log.info("H2-016-13 备份数据库 全部数据库为:--all-databases-END");
      return retVal; 
    }
    
    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-13 通信失败" + e.getMessage());
      log.info("H2-016-13 备份数据库 全部数据库为:--all-databases-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-13 通信失败 返回值为 NG");
      log.info("H2-016-13 备份数据库 全部数据库为:--all-databases-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-13 通信失败 【该命令未找到】");
      log.info("H2-016-13 备份数据库 全部数据库为:--all-databases-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-13 通信失败 返回值为 【null】");
      log.info("H2-016-13 备份数据库 全部数据库为:--all-databases-END");
      return retVal;
    }
    // The backup is reported as failed whenever the reply contains "False:", with the full reply
    // as the message.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-13 通信失败："+ "【" + content + "】");
      log.info("H2-016-13 备份数据库 全部数据库为:--all-databases-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // A successful backup returns only "OK"; the backup path is not echoed back.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-13 解析成功" + "【" + content + "】");
    log.info("H2-016-13 备份数据库 全部数据库为:--all-databases-END");
    return retVal;
  }
  
  /**
   *  H2-016-14 【中间件管理】恢复数据库
   */
  public IServerApiRetInfo setMiddleware_MySQL_DBRestore(MySQLInfo info)
  {
    // Restores one database from a backup path; takes the same four inputs as the backup call.
    log.info("H2-016-14 恢复数据库-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // A null info object throws NullPointerException on this first getter call.
    if(StringUtils.isEmpty(info.getAdminUser()) || StringUtils.isBlank(info.getAdminUser()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-14 AdminUser数为空");
      log.info("H2-016-14 恢复数据库-END");
      return retVal;
    }
    if(StringUtils.isEmpty(info.getAdminPwd()) || StringUtils.isBlank(info.getAdminPwd()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-14 AdminPwd数为空");
      log.info("H2-016-14 恢复数据库-END");
      return retVal;
    }
    // The database name is required and must be non-blank.
    if(StringUtils.isEmpty(info.getDbName()) || StringUtils.isBlank(info.getDbName()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-14 DbName数为空");
      log.info("H2-016-14 恢复数据库-END");
      return retVal;
    }
    if(StringUtils.isEmpty(info.getBackUpPath()) || StringUtils.isBlank(info.getBackUpPath()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-14 BackUpPath数为空");
      log.info("H2-016-14 恢复数据库-END");
      return retVal;
    }
    
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    // Parameter layout matches the backup call exactly: admin user, admin password, database name,
    // backup path.
    lst.add(info.getAdminUser());
    lst.add(info.getAdminPwd());
    lst.add(info.getDbName());
    lst.add(info.getBackUpPath());
    
    objCmd.setMiddleWareName("MySql");
    // Only the command "Mysql_Restore" separates this request from the backup request.
    objCmd.setCmd("Mysql_Restore");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-14 序列化失败" + e.getMessage());
      log.info("H2-016-14 恢复数据库-END");
      return retVal; 
    }

    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-14 通信失败" + e.getMessage());
      log.info("H2-016-14 恢复数据库-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-14 通信失败 返回值为 NG");
      log.info("H2-016-14 恢复数据库-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-14 通信失败 【该命令未找到】");
      log.info("H2-016-14 恢复数据库-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-14 通信失败 返回值为 【null】");
      log.info("H2-016-14 恢复数据库-END");
      return retVal;
    }
    // A "False:" reply fails the restore with the reply text as the message.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-14 通信失败："+ "【" + content + "】");
      log.info("H2-016-14 恢复数据库-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // Success returns the fixed "OK" item.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-14 解析成功" + "【" + content + "】");
    log.info("H2-016-14 恢复数据库-END");
    return retVal;
  }
  
  /**
   *  H2-016-15 【中间件管理】恢复全部数据库
   */
  public IServerApiRetInfo setMiddleware_MySQL_Restore(MySQLInfo info)
  {
    // Restores everything from a backup path; unlike the single-database restore it takes no
    // database name.
    log.info("H2-016-15 恢复全部数据库-START");
    //API返回对象设定
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // A null info object throws NullPointerException on this first getter call.
    if(StringUtils.isEmpty(info.getAdminUser()) || StringUtils.isBlank(info.getAdminUser()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-15 AdminUser数为空");
      log.info("H2-016-15 恢复全部数据库-END");
      return retVal;
    }
    if(StringUtils.isEmpty(info.getAdminPwd()) || StringUtils.isBlank(info.getAdminPwd()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-15 AdminPwd数为空");
      log.info("H2-016-15 恢复全部数据库-END");
      return retVal;
    }
    // DbName is not checked here because it is not sent; only the admin credentials and backup
    // path are required.
    if(StringUtils.isEmpty(info.getBackUpPath()) || StringUtils.isBlank(info.getBackUpPath()))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-15 BackUpPath数为空");
      log.info("H2-016-15 恢复全部数据库-END");
      return retVal;
    }
    
    MiddleWareBasicInfo objCmd = new MiddleWareBasicInfo();
    List<String> lst = new ArrayList<String>();
    // Three parameters: admin user, admin password, backup path.
    lst.add(info.getAdminUser());
    lst.add(info.getAdminPwd());
    lst.add(info.getBackUpPath());
    
    objCmd.setMiddleWareName("MySql");
    // The command "Restore_MySql_All" follows a different naming order than the other MySQL
    // commands and must be sent exactly as written.
    objCmd.setCmd("Restore_MySql_All");
    objCmd.setParams(lst);
    
    //序列化对象
    String cmdXml = "";
    try
    {
      cmdXml = IServerXmlDecoder.formatIServerMiddleWareBasicInfo(objCmd);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-15 序列化失败" + e.getMessage());
      log.info("H2-016-15 恢复全部数据库-END");
      return retVal; 
    }
    
    String content = "";
    try
    {
      //通信
      content = sendMsgToIServerServices(10096, cmdXml);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-15 通信失败" + e.getMessage());
      log.info("H2-016-15 恢复全部数据库-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-15 通信失败 返回值为 NG");
      log.info("H2-016-15 恢复全部数据库-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-15 通信失败 【该命令未找到】");
      log.info("H2-016-15 恢复全部数据库-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-15 通信失败 返回值为 【null】");
      log.info("H2-016-15 恢复全部数据库-END");
      return retVal;
    }
    // A reply containing "False:" fails the call, with the whole reply as the error message.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-15 通信失败："+ "【" + content + "】");
      log.info("H2-016-15 恢复全部数据库-END");
      return retVal;
    }
    
    //返回值设置
    retVal.setApiItemValue("OK");
    // The result reports success with "OK"; the reply text is only logged.
    retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    retVal.API_RET.setERR_MESSAGE("成功");
    log.info("H2-016-15 解析成功" + "【" + content + "】");
    log.info("H2-016-15 恢复全部数据库-END");
    return retVal;
  }
  
///////////////////////////////////////////////////////////////////////////////////////////////
//  【中间件管理】【客户端应用】 相关接口
////////////////////////////////////////////////////////////////////////////////////////////// 
  
  /**
   *  H2-016-16 【中间件管理】启用应用
   *  (C/S应用程序，即.exe文件)
   */
  public IServerApiRetInfo setMiddleware_APP_StartApp(String appID)
  {
    // Starts a desktop executable by ID. This call uses a hand-built JSON request sent with 10098
    // instead of a serialized MiddleWareBasicInfo, so there is no serialization step.
    log.info("H2-016-16 启用应用(C/S应用程序，即.exe文件)-START");
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // A null, empty or whitespace-only ID returns NG before the JSON request is built.
    if(StringUtils.isEmpty(appID) || StringUtils.isBlank(appID))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-16 appID数为空");
      log.info("H2-016-16 启用应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
    
    // JSONObject.escape escapes quotes, backslashes and
    // control characters in appID, so a value such as a"b is sent as a\"b and cannot end the
    // string early. token and appuser are always sent as JSON null.
    String cmdJson = "{\"request\":\"startapp\",\"appid\":\"" + JSONObject.escape(appID) + "\",\"token\":null,\"appuser\":null}";
    
    String content = "";
    // Any exception while sending returns NG with "失败|" plus the exception text.
    try
    {
      //通信
      content = sendMsgToIServerServices(10098, cmdJson);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-16 通信失败" + e.getMessage());
      log.info("H2-016-16 启用应用(C/S应用程序，即.exe文件)-END");
      return retVal; 
    }
    // The same four plain-text reply checks as the XML calls run before any JSON parsing is
    // attempted.
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-16 通信失败 返回值为 NG");
      log.info("H2-016-16 启用应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-16 通信失败 【该命令未找到】");
      log.info("H2-016-16 启用应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-16 通信失败 返回值为 【null】");
      log.info("H2-016-16 启用应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
    // A reply containing "False:" is rejected before parsing, so a JSON body containing that text
    // is also treated as failure.
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-16 通信失败："+ "【" + content + "】");
      log.info("H2-016-16 启用应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
    
    //返回值设置
    JSONObject jsonObj = getJSONObject(content);
    // A null from getJSONObject is treated as an unparseable reply and gets its own "解析失败"
    // message, distinct from the generic failure text.
    if(jsonObj == null)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("解析失败");
      log.info("H2-016-16 获取Json对象失败："+ "【" + content + "】");
      log.info("H2-016-16 启用应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
    // IsOK is compared through String.valueOf: a Boolean true or the string "true" passes, while a
    // missing key gives "null" and "True" does not match, so both take the NG branch.
    if(StringUtils.equals(String.valueOf(jsonObj.get("IsOK")), "true"))
    {
      retVal.setApiItemValue("OK");
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
      retVal.API_RET.setERR_MESSAGE("成功");
      log.info("H2-016-16 解析成功" + "【" + content + "】");
      log.info("H2-016-16 启用应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }else{
      // Only this branch sets the item value to "NG"; the earlier failure paths leave the item
      // value unset.
      retVal.setApiItemValue("NG");
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-16 解析失败" + "【" + content + "】");
      log.info("H2-016-16 启用应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
  }
  
  /**
   *  H2-016-17 【中间件管理】停止应用
   *  (C/S应用程序，即.exe文件)
   */
  public IServerApiRetInfo setMiddleware_APP_StopApp(String appID)
  {
    // Stops a desktop executable by ID; identical to the start call except for the request name in
    // the JSON.
    log.info("H2-016-17 停止应用(C/S应用程序，即.exe文件)-START");
    IServerApiRetInfo retVal = new IServerApiRetInfo();
    
    // A blank ID ends the call with NG and nothing is sent.
    if(StringUtils.isEmpty(appID) || StringUtils.isBlank(appID))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-17 appID数为空");
      log.info("H2-016-17 停止应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
    
    // Same JSON shape as the start request but with request "stopapp"; the ID goes through the
    // same escaping, and token and appuser stay JSON null.
    String cmdJson = "{\"request\":\"stopapp\",\"appid\":\"" + JSONObject.escape(appID) + "\",\"token\":null,\"appuser\":null}";
    
    String content = "";
    // The JSON text is sent with 10098, the same first argument the start call uses.
    try
    {
      //通信
      content = sendMsgToIServerServices(10098, cmdJson);
    }
    catch (Exception e)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
      log.info("H2-016-17 通信失败" + e.getMessage());
      log.info("H2-016-17 停止应用(C/S应用程序，即.exe文件)-END");
      return retVal; 
    }
    if (StringUtils.equals("NG", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-17 通信失败 返回值为 NG");
      log.info("H2-016-17 停止应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
    if (StringUtils.equals("该命令未找到", content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("该命令未找到");
      log.info("H2-016-17 通信失败 【该命令未找到】");
      log.info("H2-016-17 停止应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
    if (StringUtils.isEmpty(content) || StringUtils.isBlank(content))
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-17 通信失败 返回值为 【null】");
      log.info("H2-016-17 停止应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
    if(content.indexOf("False:") !=-1)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE(content);
      log.info("H2-016-17 通信失败："+ "【" + content + "】");
      log.info("H2-016-17 停止应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
    
    //返回值设置
    JSONObject jsonObj = getJSONObject(content);
    // A reply that passes the text checks but cannot be turned into a JSON object yields NG with
    // "解析失败".
    if(jsonObj == null)
    {
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("解析失败");
      log.info("H2-016-17 获取Json对象失败："+ "【" + content + "】");
      log.info("H2-016-17 停止应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
    // Success needs IsOK to print as exactly "true"; any other value, including a missing key,
    // leads to the NG branch.
    if(StringUtils.equals(String.valueOf(jsonObj.get("IsOK")), "true"))
    {
      retVal.setApiItemValue("OK");
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
      retVal.API_RET.setERR_MESSAGE("成功");
      log.info("H2-016-17 解析成功" + "【" + content + "】");
      log.info("H2-016-17 停止应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }else{
      // As in the start call, an IsOK that is not "true" returns the item value "NG" with the
      // generic failure message.
      retVal.setApiItemValue("NG");
      retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
      retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
      retVal.API_RET.setERR_MESSAGE("失败");
      log.info("H2-016-17 解析失败" + "【" + content + "】");
      log.info("H2-016-17 停止应用(C/S应用程序，即.exe文件)-END");
      return retVal;
    }
  }
  
}
