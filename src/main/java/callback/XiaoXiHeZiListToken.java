/*
 * Subclass that fixes the type argument to List<XiaoXiHeZiInfov2>; ResponseHandler passes its
 * getType() to Gson to parse the message list.
 */
package callback;

import com.google.gson.reflect.TypeToken;

import com.q71.q71lib.lib_servicelake_client.bean.response.XiaoXiHeZiInfov2;

import java.util.List;

class XiaoXiHeZiListToken extends TypeToken<List<XiaoXiHeZiInfov2>> {
	public XiaoXiHeZiListToken() {
	}
}
