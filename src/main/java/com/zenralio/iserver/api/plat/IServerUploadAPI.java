/*
 * Wraps four upload-task operations (add, delete, query one and query all) as calls that each
 * build an UploadCommand, turn it into XML, send it with sendMsgToIServerServices on command
 * number 10100 and parse the reply into a CmdResponse. The operations differ in the command type
 * string ("1", "0", "2", "3"), in which fields they set and in how much of the reply they unpack.
 * Each method runs the same fixed sequence: validate arguments, serialize, send, screen the raw
 * reply for "NG", the not-found text or blank, then parse. A failing step fills API_RET with
 * API_CALL_NG and API_CODE_NG and returns at once, so callers should check API_RET before reading
 * other fields. The class declares no instance fields; only the static logger is shared.
 */
package com.zenralio.iserver.api.plat;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.plat.info.CmdResponse;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.IServerXmlEncoder;
import com.zenralio.iserver.api.support.obj.CommandResponse;
import com.zenralio.iserver.api.support.obj.TaskInfo;
import com.zenralio.iserver.api.support.obj.TaskStatus;
import com.zenralio.iserver.api.support.obj.UploadCommand;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 上传API实现
 *
 */
public class IServerUploadAPI extends IServerApiBase implements IServerApiIF {

    /**
     * Shared by all instances. Each message carries an H2-020-00x code naming the operation (001
     * add, 002 delete, 003 query, 004 query all), and every return path logs an -END line, so
     * START/END pairs bracket one call.
     */
    private static Logger log = Logger.getLogger(IServerUploadAPI.class);



    /**
     * oAuthVersion is handed straight to IServerApiBase; this class keeps no copy of it.
     */
    public IServerUploadAPI(String oAuthVersion) {
        super(oAuthVersion);
    }


    /**
     * The class declares no fields besides the static logger, so there is nothing here to release.
     */
    @Override
    public void disposeAPI() {

    }


    /**
     * Adds an upload task for appId. Every string argument except uploadProtocol and Path must be
     * non-blank. The result is API_CALL_OK only when the service returns XML that parses. Failures
     * are returned as NG, not thrown, except for a null priority.
     */
    public CmdResponse AddUploadTask(String appId, String uploadProtocol, String sourceFile, String hostName, String userName, String password,
                                     String fileName, String port, String Path, IServerAPI.PRIORITY_TASK priority) {
        log.info("H2-020-001 添加上传任务-START");
        // A fresh response is created per call. Its API_RET is filled on every exit path: NG on
        // each early return and OK only at the end.
        CmdResponse retVal = new CmdResponse();
        // Checks run in argument order and stop at the first failure, so with a blank appId and a
        // blank port only the AppId message is logged. isBlank alone would cover the isEmpty test:
        // null, "" and "   " are all rejected.
        if (StringUtils.isEmpty(appId) || StringUtils.isBlank(appId)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-001 AppId 为空");
            log.info("H2-020-001 添加上传任务-END");
            return retVal;
        }
        if (StringUtils.isEmpty(sourceFile) || StringUtils.isBlank(sourceFile)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-001 SourceFile 为空");
            log.info("H2-020-001 添加上传任务-END");
            return retVal;
        }
        if (StringUtils.isEmpty(hostName) || StringUtils.isBlank(hostName)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-001 HostName 为空");
            log.info("H2-020-001 添加上传任务-END");
            return retVal;
        }
        if (StringUtils.isEmpty(userName) || StringUtils.isBlank(userName)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-001 UserName 为空");
            log.info("H2-020-001 添加上传任务-END");
            return retVal;
        }
        if (StringUtils.isEmpty(password) || StringUtils.isBlank(password)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-001 Password 为空");
            log.info("H2-020-001 添加上传任务-END");
            return retVal;
        }
        if (StringUtils.isEmpty(fileName) || StringUtils.isBlank(fileName)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-001 fileName 为空");
            log.info("H2-020-001 添加上传任务-END");
            return retVal;
        }
        if (StringUtils.isEmpty(port) || StringUtils.isBlank(port)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-001 Port 为空");
            log.info("H2-020-001 添加上传任务-END");
            return retVal;
        }
        // The switch overwrites this initial value for every non-null priority; the result is the
        // text form the service receives in the task XML.
        String tempPriority = "0";

        // Each constant maps to its digit, so PRIORITY_THREE becomes "3".
        switch (priority) {
            case PRIORITY_ZERO:
                tempPriority = "0";
                break;
            case PRIORITY_ONE:
                tempPriority = "1";
                break;
            case PRIORITY_TWO:
                tempPriority = "2";
                break;
            case PRIORITY_THREE:
                tempPriority = "3";
                break;
            case PRIORITY_FOUR:
                tempPriority = "4";
                break;
            // Any constant not listed falls back to "0" rather than failing.
            default:
                tempPriority = "0";
        }

        CommandResponse currInfo = null;

        // TaskInfo carries the transfer details. It is serialized first and nested inside the
        // command as its content, so it must be complete before the command XML is produced.
        TaskInfo tif = new TaskInfo();
        tif.setUploadProtocol(uploadProtocol);
        tif.setSourceFile(sourceFile);
        tif.setHostName(hostName);
        tif.setUserName(userName);
        tif.setPassword(password);
        tif.setPriority(tempPriority);
        tif.setFileName(fileName);
        tif.setPort(port);
        // Like uploadProtocol, Path is not validated above, so it may be null or blank here.
        tif.setPath(Path);


        // The command envelope names the application; the task details travel inside it as the
        // command content set below.
        UploadCommand objCmd = new UploadCommand();
        objCmd.setAppID(appId);
        // Command type "1" selects add. The other methods use "0" for delete, "2" for query one
        // and "3" for query all, all sent on the same command number.
        objCmd.setCommandType("1");

        String cmdXml = StringUtils.EMPTY;
        String content = StringUtils.EMPTY;

        // Serialization happens in two stages: the task XML becomes the command content, then the
        // whole command is formatted, reusing cmdXml for the final string. Any exception here
        // yields NG with the message "失败|" plus the exception text, for example "失败|null" when the
        // exception message is null.
        try {
            cmdXml = IServerXmlDecoder.formatIServerTaskInfo(tif);
            objCmd.setCommandContent(cmdXml);

            cmdXml = IServerXmlDecoder.formatIServerUploadCommand(objCmd);

        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败").append("|").append(e.getMessage()).toString());
            log.info("H2-020-001 序列化失败" + e.getMessage());
            log.info("H2-020-001 添加上传任务-END");
            return retVal;
        }
        try {
            // 10100 is the command number every method here uses. Transport exceptions are caught
            // and turned into NG the same way as serialization errors.
            content = sendMsgToIServerServices(10100, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败").append("|").append(e.getMessage()).toString());
            log.info(new StringBuilder("H2-020-001 添加上传任务失败：").append(e.getMessage()).toString());
            log.info("H2-020-001 添加上传任务-END");
            return retVal;
        }
        // The raw reply is screened before parsing, because a literal "NG" and the not-found text
        // are plain strings, not XML. StringUtils.equals is null-safe, so a null reply passes
        // these two tests and is caught by the blank check below.
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-001 通信失败 返回值为 NG");
            log.info("H2-020-001 添加上传任务-END");
            return retVal;
        }
        ;
        // Unlike the other failures, the error message here is the reply text itself, so callers
        // can tell an unknown command apart from a generic failure.
        if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-020-001 通信失败" + " 【" + "该命令未找到" + "】");
            log.info("H2-020-001 添加上传任务-END");
            return retVal;
        }
        ;
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-001 通信失败 返回值为 " + "【null】");
            log.info("H2-020-001 添加上传任务-END");
            return retVal;
        }
        try {
            // This point is reached only with non-blank text that matches neither failure marker.
            // A parse exception becomes NG with a plain "失败", without the exception text.
            currInfo = IServerXmlEncoder.parseIServerCommandResponse(content);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-001 XML解析失败");
            log.info("H2-020-001 添加上传任务-END");
            e.printStackTrace();
            return retVal;

        }

        // Fields are copied only after parsing succeeds, so an NG response leaves them at
        // CmdResponse's defaults.
        retVal.setTaskID(currInfo.getTaskID());
        retVal.setCommandResult(currInfo.getCommandResult());
        retVal.setResultContent(currInfo.getResultContent());
        // OK means the reply parsed, not that the task succeeded. CommandResult is passed through
        // unchecked, so callers must inspect it themselves.
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info(new StringBuilder("H2-020-001 ").append("解析成功：").append("【").append(content).append("】").toString());
        log.info("H2-020-001 添加上传任务-END");
        return retVal;


    }


    /**
     * Removes one task by sending command type "0" with appId and taskId and no TaskInfo content,
     * then screens and parses the reply the same way as AddUploadTask. Returns NG for blank
     * arguments, serialization or send exceptions, an "NG" or not-found reply, a blank reply or
     * unparsable XML.
     */
    public CmdResponse DeleteUploadTask(String appId, String taskId) {
        log.info("H2-020-002 删除上传任务-START");
        CmdResponse retVal = new CmdResponse();
        if (StringUtils.isEmpty(appId) || StringUtils.isBlank(appId)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-002 AppId 为空");
            log.info("H2-020-002 删除上传任务-END");
            return retVal;
        }
        // taskId is required because the command names the task to remove; a blank one never
        // reaches the service.
        if (StringUtils.isEmpty(taskId) || StringUtils.isBlank(taskId)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-002 taskId 为空");
            log.info("H2-020-002 删除上传任务-END");
            return retVal;
        }

        CommandResponse currInfo = null;

        // Only the command envelope is built here. There is no inner XML stage, so a single format
        // call produces the whole request.
        UploadCommand objCmd = new UploadCommand();
        objCmd.setAppID(appId);
        objCmd.setCommandType("0");
        objCmd.setTaskID(taskId);

        String cmdXml = StringUtils.EMPTY;
        String content = StringUtils.EMPTY;

        try {
            cmdXml = IServerXmlDecoder.formatIServerUploadCommand(objCmd);

        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败").append("|").append(e.getMessage()).toString());
            log.info("H2-020-002 序列化失败" + e.getMessage());
            log.info("H2-020-002 删除上传任务-END");
            return retVal;
        }
        try {
            // Uses the same command number and failure handling as the add path.
            content = sendMsgToIServerServices(10100, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败").append("|").append(e.getMessage()).toString());
            log.info(new StringBuilder("H2-020-002 删除上传任务").append(e.getMessage()).toString());
            log.info("H2-020-002 删除上传任务-END");
            return retVal;
        }
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-002 通信失败 返回值为 NG");
            log.info("H2-020-002 删除上传任务-END");
            return retVal;
        }
        ;
        if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-020-002 通信失败" + " 【" + "该命令未找到" + "】");
            log.info("H2-020-002 删除上传任务-END");
            return retVal;
        }
        ;
        // Null, empty and whitespace replies all land here, because the two equality checks above
        // do not match them.
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-002 通信失败 返回值为 " + "【null】");
            log.info("H2-020-002 删除上传任务-END");
            return retVal;
        }
        try {
            // A parse failure is reported as NG without printing the stack trace, unlike the add
            // and query methods.
            currInfo = IServerXmlEncoder.parseIServerCommandResponse(content);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-002 XML解析失败");
            log.info("H2-020-002 删除上传任务-END");
            return retVal;

        }

        // This is the same field copy as in AddUploadTask; the task ID stored comes from the
        // reply, not from the argument.
        retVal.setTaskID(currInfo.getTaskID());
        retVal.setCommandResult(currInfo.getCommandResult());
        retVal.setResultContent(currInfo.getResultContent());
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info(new StringBuilder("H2-020-002 ").append("解析成功：").append("【").append(content).append("】").toString());
        log.info("H2-020-002 删除上传任务-END");
        return retVal;
    }


    /**
     * Reports one task's progress by sending command type "2" with appId and taskId, then parsing
     * in two levels: the command reply's result content is itself XML holding the task status.
     * Validation and reply screening match the other methods.
     */
    public CmdResponse QueryUploadTask(String appId, String taskId) {
        log.info("H2-020-003 查询上传任务-START");
        CmdResponse retVal = new CmdResponse();
        if (StringUtils.isEmpty(appId) || StringUtils.isBlank(appId)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-003 AppId 为空");
            log.info("H2-020-003 查询上传任务-END");
            return retVal;
        }
        if (StringUtils.isEmpty(taskId) || StringUtils.isBlank(taskId)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-003 taskId 为空");
            log.info("H2-020-003 查询上传任务-END");
            return retVal;
        }
        CommandResponse currInfo = null;

        UploadCommand objCmd = new UploadCommand();
        objCmd.setAppID(appId);
        // Type "2" selects the single-task status query.
        objCmd.setCommandType("2");
        objCmd.setTaskID(taskId);

        String cmdXml = StringUtils.EMPTY;
        String content = StringUtils.EMPTY;

        try {
            cmdXml = IServerXmlDecoder.formatIServerUploadCommand(objCmd);

        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败").append("|").append(e.getMessage()).toString());
            log.info("H2-020-003 序列化失败" + e.getMessage());
            log.info("H2-020-003 查询上传任务-END");
            return retVal;
        }
        try {
            content = sendMsgToIServerServices(10100, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败").append("|").append(e.getMessage()).toString());
            log.info(new StringBuilder("H2-020-003 删除上传任务").append(e.getMessage()).toString());
            log.info("H2-020-003 查询上传任务-END");
            return retVal;
        }
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-003 通信失败 返回值为 NG");
            log.info("H2-020-003 查询上传任务-END");
            return retVal;
        }
        ;
        if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-020-003 通信失败" + " 【" + "该命令未找到" + "】");
            log.info("H2-020-003 查询上传任务-END");
            return retVal;
        }
        ;
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-003 通信失败 返回值为 " + "【null】");
            log.info("H2-020-003 查询上传任务-END");
            return retVal;
        }
        // Declared outside the try so the status fields can be read after it; it is still null
        // only on paths that have already returned.
        TaskStatus taskStatus = null;
        try {
            currInfo = IServerXmlEncoder.parseIServerCommandResponse(content);
            // The status is parsed from the result content of the first parse. An exception at
            // either level lands in the same catch, so the NG result does not say which level
            // failed.
            taskStatus = IServerXmlEncoder.parseIServerTaskStatus(currInfo.getResultContent());

        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-003 XML解析失败");
            log.info("H2-020-003 查询上传任务-END");
            e.printStackTrace();
            return retVal;

        }

        // Besides the common reply fields, this copies the upload status, speed, percent and start
        // and end times from the parsed status, in the form the parser returns them.
        retVal.setTaskID(currInfo.getTaskID());
        retVal.setCommandResult(currInfo.getCommandResult());
        retVal.setResultContent(currInfo.getResultContent());
        retVal.setUploadStatus(taskStatus.getUploadStatus());
        retVal.setUploadSpeed(taskStatus.getUploadSpeed());
        retVal.setUploadPercent(taskStatus.getUploadPercent());
        retVal.setStartTime(taskStatus.getStartTime());
        retVal.setEndTime(taskStatus.getEndTime());
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info(new StringBuilder("H2-020-003 ").append("解析成功：").append("【").append(content).append("】").toString());
        log.info("H2-020-003 查询上传任务-END");
        return retVal;
    }


    /**
     * Lists every task for appId with command type "3"; no taskId is sent. When the result content
     * is present it is parsed as a list and stored in lst. Task ID, command result and result
     * content are not copied to the response here.
     */
    public CmdResponse QueryAllUploadTask(String appId) {
        log.info("H2-020-004 查询所有上传任务-START");
        CmdResponse retVal = new CmdResponse();
        if (StringUtils.isEmpty(appId) || StringUtils.isBlank(appId)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-004 AppId 为空");
            log.info("H2-020-004 查询所有上传任务-END");
            return retVal;
        }

        CommandResponse currInfo = null;

        UploadCommand objCmd = new UploadCommand();
        objCmd.setAppID(appId);
        // Type "3" asks for all tasks of the application; only appId is set on the command.
        objCmd.setCommandType("3");
        String cmdXml = StringUtils.EMPTY;
        String content = StringUtils.EMPTY;

        try {
            cmdXml = IServerXmlDecoder.formatIServerUploadCommand(objCmd);

        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败").append("|").append(e.getMessage()).toString());
            log.info("H2-020-004 序列化失败" + e.getMessage());
            log.info("H2-020-004 查询所有上传任务-END");
            return retVal;
        }
        try {
            content = sendMsgToIServerServices(10100, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败").append("|").append(e.getMessage()).toString());
            log.info(new StringBuilder("H2-020-004 查询所有上传任务").append(e.getMessage()).toString());
            log.info("H2-020-004 查询所有上传任务-END");
            return retVal;
        }
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-004 通信失败 返回值为 NG");
            log.info("H2-020-004 查询所有上传任务-END");
            return retVal;
        }
        ;
        if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-020-004 通信失败" + " 【" + "该命令未找到" + "】");
            log.info("H2-020-004 查询所有上传任务-END");
            return retVal;
        }
        ;
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-004 通信失败 返回值为 " + "【null】");
            log.info("H2-020-004 查询所有上传任务-END");
            return retVal;
        }

        // A raw List, filled only when the result content is non-blank; otherwise it stays null.
        List lst = null;
        try {
            currInfo = IServerXmlEncoder.parseIServerCommandResponse(content);
            String tempString = currInfo.getResultContent();
            // An empty or whitespace result content is not treated as a parse error. The call
            // still ends OK with a null list, so callers must allow for lst being null.
            if (!StringUtils.isEmpty(tempString) && !StringUtils.isBlank(tempString)) {
                lst = IServerXmlEncoder.parseIServerList(tempString);

            }
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-020-004 XML解析失败");
            log.info("H2-020-004 查询所有上传任务-END");
            e.printStackTrace();
            return retVal;

        }

        // Set even when null; this list is the only payload of a successful query-all response.
        retVal.setLst(lst);
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info(new StringBuilder("H2-020-004 ").append("解析成功：").append("【").append(content).append("】").toString());
        log.info("H2-020-004 查询所有上传任务-END");
        return retVal;
    }


}
