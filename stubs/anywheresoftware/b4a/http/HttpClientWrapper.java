// Stand-in for the Basic-for-Android runtime's HttpClient: sends a request on a background thread, then
// raises prefix_responsesuccess(response, taskId) or prefix_responseerror(response, reason, statusCode,
// taskId) on the main thread.
package anywheresoftware.b4a.http;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClientWrapper {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public static class HttpUriRequestWrapper {
		String url;
		byte[] body;

		public void InitializePost2(String url, byte[] data) {
			this.url = url;
			this.body = data;
		}
	}

	/** A server's answer: its status and body. */
	public static class HttpResponseWrapper {
		private byte[] body;
		private final int statusCode;

		HttpResponseWrapper(HttpURLConnection c) throws IOException {
			statusCode = c.getResponseCode();
			InputStream in = statusCode < 400 ? c.getInputStream() : c.getErrorStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (in != null) {
				in.transferTo(out);
				in.close();
			}
			body = out.toByteArray();
		}

		public String GetString(String charset) throws IOException {
			return new String(body, charset);
		}

		public void Release() {
			body = new byte[0];
		}
	}

	public void Execute(final BA ba, final HttpUriRequestWrapper request, final int taskId) {
		final String event = eventName;
		BA.submitRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
					// Every request is sent as a POST, because InitializePost2 is the only request
					// form this stub offers; the runtime's request also has GET, HEAD, PUT and
					// DELETE forms.
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					OutputStream out = c.getOutputStream();
					out.write(request.body);
					out.close();
					HttpResponseWrapper response = new HttpResponseWrapper(c);
					c.disconnect();
					if (response.statusCode / 100 == 2)
						ba.raiseEventFromDifferentThread(this, null, 0, event + "_responsesuccess", false, new Object[] {response, taskId});
					else
						ba.raiseEventFromDifferentThread(this, null, 0, event + "_responseerror", false,
								new Object[] {response, "HTTP " + response.statusCode, response.statusCode, taskId});
				} catch (IOException e) {
					ba.raiseEventFromDifferentThread(this, null, 0, event + "_responseerror", false, new Object[] {null, e.toString(), -1, taskId});
				}
			}
		}, this, taskId);
	}
}
