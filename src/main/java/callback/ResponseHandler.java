/*
 * Routes one network result into one of seven paths, chosen by kind, with target and arg as the
 * objects that path casts to. A failure only forwards to that path's failure hook. On success the
 * body is parsed with Gson. Kinds 1, 3, 4 and 5 first require
 * RequestUtils.isInvalidResponse(hashMap) to be false and the returned user name to equal the
 * stored one, and only then save the map. Exceptions inside each path's try block are printed and
 * mapped to that path's failure hook.
 */
package callback;

import app.dravato.MessageEntity;
import app.dravato.MessageListCache;

import request.RequestUtils;

import app.vip.UserEventType;
import app.vip.VipBaseActivity;

import android.content.Context;

import app.ui.AppGlobals;

import com.google.gson.Gson;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;
import com.q71.q71lib.lib_servicelake_client.bean.response.CAUserInfo;
import com.q71.q71lib.lib_servicelake_client.bean.response.IMUserInfo;
import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCodeDSFDLv2;
import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCodeHYGM;
import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCodeHyxxTongyong;
import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCodeJLHY;
import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCodeUserInfoTy;
import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCodeXXHZ;
import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCodeYZYZMv2;
import com.q71.q71lib.lib_servicelake_client.bean.response.WHJYZInfo;
import com.q71.q71lib.lib_servicelake_client.bean.response.WHUserInfo;
import com.q71.q71lib.lib_servicelake_client.bean.response.XiaoXiHeZiInfov2;

import java.util.ArrayList;
import java.util.HashMap;

import app.main.TimedValue;
import app.ads.AdInitializer;
import app.ads.UserStateRefresher;
import app.network.AppCallbackHandler;
import app.network.ResponseCallback;
import app.event.ResultEvent;
import util.ActivityUtils;
import app.common.StringUtils;
import options.OptionKeys;

public final class ResponseHandler implements ResponseCallback {
	public final Object target;
	public final Object arg;
	/**
	 * Kind 0 stores message-box entries, 1 returns a request string, 2 and the default store login
	 * tokens, 3 checks a reward flag, 4 updates VIP state and 5 loads user info. Any value other
	 * than 0–5 takes the default path. target and arg must match the casts of their path, or a
	 * ClassCastException escapes.
	 */
	public final int kind;

	public ResponseHandler(int kind, Object target, Object arg) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
	}

	@Override
	public final void onLoadFailed() {
		// These casts sit outside any try block, so a mismatched target or arg throws to the
		// caller.
		switch (this.kind) {
			case 0:
				((SyncCallback) this.arg).onFailure2();
				break;
			case 1:
				((ResultCallback) this.arg).onFailure2();
				break;
			case 2:
				((AppCallbackHandler) this.target).dispatchLogin();
				break;
			case 3:
				((VipCallback) this.arg).onFailure();
				break;
			case 4:
				((VipBaseActivity) ((ResultEvent) this.arg).target).getLoadingSubject().onNext(Boolean.TRUE);
				break;
			case 5:
				((ResultEvent) this.arg).onFailure();
				break;
			default:
				((AppCallbackHandler) this.target).dispatchLogin();
				break;
		}
	}

	@Override
	public final void onLoadSuccess(String str, HashMap hashMap) {
		switch (this.kind) {
			// Parsing happens in two stages: first the outer object, then its getQ71_xxhzinfo_json
			// string into a list through the type token.
			case 0:
				SyncCallback callback = (SyncCallback) this.arg;
				Context context = (Context) this.target;
				try {
					Gson gson = new Gson();
					Q71ResponseCodeXXHZ q71ResponseCodeXXHZ = gson.fromJson(str, Q71ResponseCodeXXHZ.class);
					ArrayList xxhzList = (ArrayList) gson.fromJson(q71ResponseCodeXXHZ.getQ71_xxhzinfo_json(), new XiaoXiHeZiListToken().getType());
					if (xxhzList != null) {
						int n = xxhzList.size();
						int j = 0;
						while(j < n) {
							XiaoXiHeZiInfov2 xiaoXiHeZiInfov2 = (XiaoXiHeZiInfov2) xxhzList.get(j);
							// messages for the signed-in user keep the name, all others get an empty one
							String userName= "";
							// A null getYhm() throws here, outside the per-entry try, so the outer
							// catch reports failure with the earlier entries already inserted.
							if (xiaoXiHeZiInfov2.getYhm().equals(OptionKeys.getUserName(context))) {
								userName = OptionKeys.getUserName(context);
							}
							// Each entry is stamped with the current local time, and a failed
							// insert is only printed, so one bad row does not stop the rest.
							try {
								long millis = ActivityUtils.now().getTimeInMillis();
								String title = xiaoXiHeZiInfov2.getXxhzbt();
								String content = xiaoXiHeZiInfov2.getXxhznr();
								MessageEntity entity = new MessageEntity(userName, title, content, millis);
								Q71DravaTo.getInstance(context).messageDao().insert(entity);
							} catch (Exception e) {
								e.printStackTrace();
							}
							j++;
						}

						// The cache is reloaded only when the list parsed to non-null, after all
						// inserts have run.
						MessageListCache.INSTANCE.reload(context);
					}
					long ts;
					try {
						// A missing or non-numeric value becomes 0, and 0 is never written, so the
						// stored key keeps its old value; "12345" stores 12345L.
						ts = Long.parseLong(q71ResponseCodeXXHZ.getQ71_latest_timestamp());
					} catch (Exception e) {
						e.printStackTrace();
						ts = 0;
					}
					if (ts != 0) {
						com.google.android.material.sidesheet.a.n(context).edit()
								.putLong("XXHZ_LATEST_FROMSERVER_TIMESTAMP", ts).apply();
					}

					callback.onSuccess2();

				} catch (Exception e) {
					e.printStackTrace();
					callback.onFailure2();
				}
				break;
			case 1:
				Context context2 = (Context) this.target;
				ResultCallback callback2 = (ResultCallback) this.arg;
				try {
					Q71ResponseCodeHYGM q71ResponseCodeHYGM = new Gson().fromJson(str, Q71ResponseCodeHYGM.class);
					// On rejection both onRejected and onFailure2 fire, in that order, and the map
					// is not saved.
					if (RequestUtils.isInvalidResponse(hashMap) || !q71ResponseCodeHYGM.getQ71_yhm().equals(OptionKeys.getUserName(context2))) {
						callback2.onRejected();
						callback2.onFailure2();
						return;
					}
					RequestUtils.saveResponse(context2, hashMap);
					callback2.onSuccess3(q71ResponseCodeHYGM.getQ71_request_string());
				} catch (Exception e) {
					e.printStackTrace();
					callback2.onFailure2();
				}
				break;
			case 2:
				LoginAty loginAty = (LoginAty) this.arg;
				AppCallbackHandler appCallbackHandler = (AppCallbackHandler) this.target;
				try {
					Q71ResponseCodeDSFDLv2 q71ResponseCodeDSFDLv2 = new Gson().fromJson(str, Q71ResponseCodeDSFDLv2.class);
					String status = q71ResponseCodeDSFDLv2.getStatus();
					// 65535 marks no match. hashCode narrows the candidates and equals confirms
					// them, so a status such as "pending" stays 65535 and goes to dispatchLogin
					// just as "failure" does.
					char loginMatch = 65535;
					switch (status.hashCode()) {
						case -1867169789:
							if (status.equals("success")) {
								loginMatch = 1;
							}
							break;
						case -1086574198:
							if (status.equals("failure")) {
								loginMatch = 0;
							}
							break;
					}
					if (loginMatch == 0) {
						appCallbackHandler.dispatchLogin();
						return;
					} else if (loginMatch != 1) {
						appCallbackHandler.dispatchLogin();
						return;
					} else {
						// The tokens and user name are saved before the user info is checked, so
						// they stay stored even when the check below dispatches login.
						OptionKeys.setAccessToken(loginAty, q71ResponseCodeDSFDLv2.getQ71_acToken());
						OptionKeys.setRefreshToken(loginAty, q71ResponseCodeDSFDLv2.getQ71_rfToken());
						OptionKeys.setUserName(loginAty, q71ResponseCodeDSFDLv2.getQ71_yhm());
						// nullToEmpty makes a null user info and an empty one take the same path.
						if ("".equals(StringUtils.nullToEmpty(q71ResponseCodeDSFDLv2.getQ71_userinfo_json()))) {
							appCallbackHandler.dispatchLogin();
							return;
						}
						String userInfoJson = q71ResponseCodeDSFDLv2.getQ71_userinfo_json();
						q71ResponseCodeDSFDLv2.getQ71_jyzinfo_json();
						appCallbackHandler.sendUserInfo(userInfoJson);
					}
				} catch (Exception e) {
					e.printStackTrace();
					appCallbackHandler.dispatchLogin();
				}
				break;
			case 3:
				VIPAty vIPAty = (VIPAty) this.target;
				VipCallback vipCallback = (VipCallback) this.arg;
				try {
					Q71ResponseCodeJLHY q71ResponseCodeJLHY = new Gson().fromJson(str, Q71ResponseCodeJLHY.class);
					// The same user-name and map check as kind 1, but here a rejection ends with
					// vipCallback.onFailure.
					if (RequestUtils.isInvalidResponse(hashMap) || !q71ResponseCodeJLHY.getQ71_yhm().equals(OptionKeys.getUserName(vIPAty))) {
						vipCallback.onRejected();
						vipCallback.onFailure();
						return;
					}

					RequestUtils.saveResponse(vIPAty, hashMap);
					// The reward counts only when getQ71_sfff() equals "1"; "0" or null reaches
					// onFailure.
					if ("1".equals(q71ResponseCodeJLHY.getQ71_sfff())) {
						vipCallback.onSuccess("");
					} else {
						vipCallback.onFailure();
					}
				} catch (Exception e) {
					e.printStackTrace();
					vipCallback.onFailure();
				}
				break;
			case 4:
				Context context3 = (Context) this.target;
				ResultEvent resultEvent = (ResultEvent) this.arg;
				VipBaseActivity vipBaseActivity = (VipBaseActivity) resultEvent.target;
				try {
					Q71ResponseCodeHyxxTongyong q71ResponseCodeHyxxTongyong = new Gson().fromJson(str, Q71ResponseCodeHyxxTongyong.class);
					if (RequestUtils.isInvalidResponse(hashMap) || !q71ResponseCodeHyxxTongyong.getQ71_yhm().equals(OptionKeys.getUserName(context3))) {
						// An invalid response or a name mismatch emits a RESETUSER event stamped
						// with the current time, then TRUE on the loading subject.
						vipBaseActivity.getUserInfoSubject().onNext(new TimedValue(System.currentTimeMillis(), UserEventType.RESETUSER));
						vipBaseActivity.getLoadingSubject().onNext(Boolean.TRUE);
						return;
					}
					RequestUtils.saveResponse(context3, hashMap);
					// Only on a valid response is the map saved and the VIP flag and
					// getQ71_vip_dqsjc passed to updateVip.
					resultEvent.updateVip(q71ResponseCodeHyxxTongyong.isQ71_isvip(), q71ResponseCodeHyxxTongyong.getQ71_vip_dqsjc());
				} catch (Exception e) {
					e.printStackTrace();
					vipBaseActivity.getLoadingSubject().onNext(Boolean.TRUE);
					return;
				}
				break;
			case 5:
				Context context4 = (Context) this.target;
				ResultEvent resultEvent2 = (ResultEvent) this.arg;
				try {
					Gson gson2 = new Gson();
					Q71ResponseCodeUserInfoTy q71ResponseCodeUserInfoTy = gson2.fromJson(str, Q71ResponseCodeUserInfoTy.class);
					if (RequestUtils.isInvalidResponse(hashMap) || !q71ResponseCodeUserInfoTy.getQ71_yhm().equals(OptionKeys.getUserName(context4))) {
						// A rejection clears the cached settings before reporting failure.
						AppGlobals.clearCachedSettings();
						resultEvent2.onFailure();
						return;
					}

					RequestUtils.saveResponse(context4, hashMap);
					// the user info format depends on which app the account belongs to
					String yw = q71ResponseCodeUserInfoTy.getQ71_yw();
					char appMatch = 65535;
					// The app name picks the user info class. An unknown name leaves appMatch at
					// 65535 and fromJson null, which ends in onFailure; a null name throws and is
					// caught.
					switch (yw.hashCode()) {
						case -1102039776:
							if (yw.equals("com.q71.q71camera")) {
								appMatch = 0;
							}
							break;
						case 639399890:
							if (yw.equals("com.q71.q71imageshome")) {
								appMatch = 1;
							}
							break;
						case 1113365293:
							if (yw.equals("com.q71.q71wordshome")) {
								appMatch = 2;
							}
							break;
					}
					Object fromJson;
					if (appMatch == 0) {
						fromJson = gson2.fromJson(q71ResponseCodeUserInfoTy.getQ71_userinfo_json(), CAUserInfo.class);
					} else if (appMatch == 1) {
						fromJson = gson2.fromJson(q71ResponseCodeUserInfoTy.getQ71_userinfo_json(), IMUserInfo.class);
					} else if (appMatch == 2) {
						fromJson = gson2.fromJson(q71ResponseCodeUserInfoTy.getQ71_userinfo_json(), WHUserInfo.class);
						// The parsed result is not kept, but malformed jyz JSON still throws into
						// the catch and reports failure.
						gson2.fromJson(q71ResponseCodeUserInfoTy.getQ71_jyzinfo_json(), WHJYZInfo.class);
					} else {
						fromJson = null;
					}
					if (fromJson != null) {
						AdInitializer adInitializer = (AdInitializer) resultEvent2.adInitializer;
						// Only IMUserInfo fills the initializer: the fields are reset, loaded is
						// set true, then name, VIP flag and getQ71_vip_dqsjc are copied. CA and WH
						// user info leave it reset to false, false, 0 before refresh runs.
						if (fromJson instanceof IMUserInfo) {
							IMUserInfo iMUserInfo = (IMUserInfo) fromJson;
							adInitializer.loaded = false;
							adInitializer.ready = false;
							adInitializer.timestamp = 0L;
							new Gson();
							adInitializer.loaded = true;

							adInitializer.cachedConfig = iMUserInfo.getQ71_yhm();
							adInitializer.ready = iMUserInfo.isQ71_isvip();
							adInitializer.timestamp = iMUserInfo.getQ71_vip_dqsjc();
						} else {
							adInitializer.loaded = false;
							adInitializer.ready = false;
							adInitializer.timestamp = 0L;
						}

						((UserStateRefresher) resultEvent2.target).refresh();
					} else {
						resultEvent2.onFailure();
					}
				} catch (Exception e) {
					e.printStackTrace();
					resultEvent2.onFailure();
				}
				break;
			default:
				// Follows the same status flow as kind 2, including saving tokens before the user
				// info check: every rejection or error calls dispatchLogin and success passes the
				// user info to sendUserInfo.
				LoginAty loginAty2 = (LoginAty) this.arg;
				AppCallbackHandler adManager = (AppCallbackHandler) this.target;
				try {
					Q71ResponseCodeYZYZMv2 q71ResponseCodeYZYZMv2 = new Gson().fromJson(str, Q71ResponseCodeYZYZMv2.class);
					String status2 = q71ResponseCodeYZYZMv2.getStatus();
					char codeMatch = 65535;
					// "success" and "failure" are matched the same way as in kind 2, so any other
					// status leaves codeMatch at 65535 and is rejected.
					switch (status2.hashCode()) {
						case -1867169789:
							if (status2.equals("success")) {
								codeMatch = 1;
							}
							break;
						case -1086574198:
							if (status2.equals("failure")) {
								codeMatch = 0;
							}
							break;
					}
					if (codeMatch == 0) {
						adManager.dispatchLogin();
						return;
					} else if (codeMatch != 1) {
						adManager.dispatchLogin();
						return;
					} else {
						OptionKeys.setAccessToken(loginAty2, q71ResponseCodeYZYZMv2.getQ71_acToken());
						OptionKeys.setRefreshToken(loginAty2, q71ResponseCodeYZYZMv2.getQ71_rfToken());
						OptionKeys.setUserName(loginAty2, q71ResponseCodeYZYZMv2.getQ71_yhm());
						if ("".equals(StringUtils.nullToEmpty(q71ResponseCodeYZYZMv2.getQ71_userinfo_json()))) {
							adManager.dispatchLogin();
							return;
						}
						String q71_userinfo_json = q71ResponseCodeYZYZMv2.getQ71_userinfo_json();
						q71ResponseCodeYZYZMv2.getQ71_jyzinfo_json();
						adManager.sendUserInfo(q71_userinfo_json);
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					adManager.dispatchLogin();
					return;
				}
		}
	}
}
