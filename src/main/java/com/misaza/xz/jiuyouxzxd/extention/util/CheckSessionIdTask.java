/*
 * Checks a session id against a remote endpoint on a background thread and passes the account id,
 * or a failure, to the callback on the UI thread. The uid field is set in doInBackground and read
 * in onPostExecute.
 */
package com.misaza.xz.jiuyouxzxd.extention.util;

import android.os.AsyncTask;

import com.adobe.fre.FREContext;
import com.junyou.utils.http.HttpMocker;

import net.sf.json.JSONObject;

/**
 * 校验sessionid
 */

public class CheckSessionIdTask extends AsyncTask<Void, Void, Boolean> {

	private ICallBackFunction callback;
	private String sid;
	private String uid;
	
	public interface ICallBackFunction{
		void onSucc(String uid);
		void onFailed();
	}
	
	
	public static FREContext ctx;
	
	public CheckSessionIdTask(String sid, ICallBackFunction callback) {
		this.sid = sid;
		this.callback = callback;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		String url = "https://xzsdk.example/xzsdk/jiuyouxzxd_check_sessionid.do?";
		String body = "sid=" + sid;
		String responseStr = HttpMocker.requestMockPost(url, body);
		// A null or empty reply counts as a failure, and no parsing is attempted.
		if (responseStr == null || "".equals(responseStr)) {
			return false;
		}
		JSONObject object = JSONObject.fromObject(responseStr);
		// The state value is read as a string and parsed again as its own JSON object.
		String stateStr = object.getString("state");

		// 状态
		JSONObject stateObj = JSONObject.fromObject(stateStr);
		String code = stateObj.getString("code");

		// Only code "1" counts as success; any other code fails.
		if ("1".equals(code)) {
			// 账号
			String dataStr = object.getString("data");
			JSONObject dataObj = JSONObject.fromObject(dataStr);
			this.uid = dataObj.getString("accountId");
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			callback.onSucc(uid);
		} else {
			callback.onFailed();
		}
	}

}
