/*
 * Holds a configuration reply: a result code, a content string, a saveInDb string and a nested
 * ResultObj. The string fields start empty and the ResultObj is created with the response, so a
 * freshly built response has no null members.
 */
package com.zenralio.iserver.api.support.obj;

/*
 * iserver终端配置回复结构
 */
public class IServerConfigResponse {
	private String resultCode = "";
	private ResultObj resultObj = new ResultObj();
	private String resultContent = "";
	private String saveInDb = "";
	public String getSaveInDb() {
		return saveInDb;
	}
	public void setSaveInDb(String saveInDb) {
		this.saveInDb = saveInDb;
	}
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public ResultObj getResultObj() {
		return resultObj;
	}
	public void setResultObj(ResultObj resultObj) {
		this.resultObj = resultObj;
	}
	public String getResultContent() {
		return resultContent;
	}
	public void setResultContent(String resultContent) {
		this.resultContent = resultContent;
	}
	

	

}
