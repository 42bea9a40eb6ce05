package evlevia.ailatrieuphu.vn.common;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends form-encoded params to a url and reads the reply as a JSON object.
 */
public class JSONParser {

	/**
	 * The params go form-encoded in the body of a request of the given method. Returns null when
	 * the request or the parsing fails.
	 */
	public JSONObject makeHttpRequest(String url, String method,
			List<NameValuePair> params) {
		StringBuilder form = new StringBuilder();
		try {
			for (NameValuePair pair : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(pair.getValue()), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod(method);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) > 0) {
				reply.write(buffer, 0, length);
			}
			in.close();
			connection.disconnect();
			return new JSONObject(reply.toString("UTF-8"));
		} catch (IOException e) {
			Log.e("JSONParser", "request failed: " + e);
		} catch (JSONException e) {
			Log.e("JSONParser", "bad reply: " + e);
		}
		return null;
	}
}
