/*
 * Sends GET, POST and PUT requests with JSON bodies and parses each response body into a
 * JSONObject, adding the elapsed time and, for GET and POST, the x-request-id header. Every
 * request first has Authorization and session headers written into its header object by
 * putSessionHeaders, and those entries are then copied onto the connection. GET turns off
 * automatic redirects and follows 301, 302 and 304 itself, by recursion, only when
 * isSameHostRedirect allows it. POST and PUT cast the connection to HttpsURLConnection. Non-2xx
 * codes, network errors and parse errors are logged and return an empty JSONObject instead of
 * throwing.
 */
package app.http;

import android.net.Uri;

import com.qualaro.engineeringmetrics.MetricsReporter;
import com.qualaro.model.AddonSettings;
import com.qualaro.model.AppConstants;
import com.qualaro.robin.kotlin.MyApplicationKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import network.CacheRules;

import common.KeyValuePair;

import okhttp3.CacheControl;

import org.json.JSONException;
import org.json.JSONObject;

import metrics.ApiRequestType;

import api.ResponseField;

import session.SessionInfo;

import auth.RequestSigner;

public class HttpClientHelper {
    /**
     * Adds a Cache-Control max-age header only when Android client caching is enabled in the addon
     * settings and CacheRules accepts the parsed URL. Any exception while reading the settings is
     * printed, and the request then goes out without the header.
     */
    public static void applyCacheHeaders(HttpURLConnection httpURLConnection, String str) {
        try {
            if (AddonSettings.newAddonObject.getClientCaching().getAndroid().getEnabled() && CacheRules.INSTANCE.isCacheable(Uri.parse(str))) {
                // okhttp's CacheControl is used only to format the header value; a setting of 300
                // seconds becomes "max-age=300".
                CacheControl cacheControl = new CacheControl.Builder().maxAge(AddonSettings.newAddonObject.getClientCaching().getAndroid().getCacheInSeconds(), TimeUnit.SECONDS).build();
                httpURLConnection.setUseCaches(true);
                httpURLConnection.addRequestProperty("Cache-Control", cacheControl.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the URL through RequestSigner.prepareUrl and sends a GET with no caller headers.
     */
    public static JSONObject getJson(String str) {
        return getJsonWithHeaders(RequestSigner.prepareUrl(str), null);
    }

    /**
     * A non-null headers object is changed in place: the session headers are written into it. The
     * same object is reused when a redirect is followed.
     */
    public static JSONObject getJsonWithHeaders(String str, JSONObject headers) {
        JSONObject result = new JSONObject();
        try {
            try {
                URL url = new URL(str);
                long startTime = System.currentTimeMillis();
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                // The connect timeout is 30 seconds; the read timeout of 2,000,000 ms is about 33
                // minutes.
                httpURLConnection.setConnectTimeout(30000);
                // Redirects are handled by hand below so the Location header can be checked before
                // it is followed.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setReadTimeout(2000000);
                applyCacheHeaders(httpURLConnection, str);
                // A fresh object gives putSessionHeaders somewhere to write when the caller passes
                // null.
                headers = headers == null ? new JSONObject() : headers;
                putSessionHeaders(headers, str, "GET");
                try {
                    // Any exception here stops the copying of the remaining entries, but the
                    // request is still sent with the headers already set.
                    for (int i = 0; i < headers.names().length(); i++) {
                        String obj = headers.names().get(i).toString();
                        httpURLConnection.setRequestProperty(obj, headers.getString(obj));
                    }
                } catch (Exception e) {
                    MyApplicationKt.logException(e, true);
                    e.printStackTrace();
                }
                httpURLConnection.connect();
                int responseCode = httpURLConnection.getResponseCode();
                // Only 200 and 201 are read as success. Any other code returns the empty object,
                // except 301, 302 and 304, which go to the redirect branch.
                if (responseCode != 200 && responseCode != 201) {
                    if (responseCode != 302 && responseCode != 304 && responseCode != 301) {
                        return result;
                    }
                    // Follow redirects on the same host manually, reusing the same headers
                    try {
                        // Location is resolved against the current URL, so a relative path keeps
                        // the original host. If the header is missing, get returns null, and the
                        // resulting exception returns the empty object.
                        URL location = new URL(url, httpURLConnection.getHeaderFields().get("Location").get(0));
                        if (!isSameHostRedirect(url, location)) {
                            return result;
                        }
                        // The recursive call runs putSessionHeaders again, which overwrites
                        // Authorization with a signature for the new URL.
                        return getJsonWithHeaders(location.toString(), headers);
                    } catch (Exception e) {
                        MyApplicationKt.logException(e, true);
                        e.printStackTrace();
                        return result;
                    }
                }
                // Read before the body stream is consumed, and added to the result only when
                // present.
                String headerField = httpURLConnection.getHeaderField("x-request-id");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                StringBuffer stringBuffer = new StringBuffer();
                while (true) {
                    // readLine removes line breaks, so the lines are joined directly; JSON treats
                    // those breaks as whitespace, so parsing is unaffected.
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuffer.append(readLine);
                }
                bufferedReader.close();
                long endTime = System.currentTimeMillis();
                // Measured in milliseconds from just before the connection opened to after the
                // whole body was read.
                long responseTime = endTime - startTime;
                try {
                    result = new JSONObject(stringBuffer.toString());
                    // Written into the parsed object, so it replaces any body field with the same
                    // key.
                    result.put(ResponseField.RESPONSE_TIME.getKey(), responseTime);
                    if (headerField != null) {
                        result.put("x-request-id", headerField);
                    }
                    // optString returns "" for a missing key, so only an explicit "failure" status
                    // is reported, with the URL and an empty request body.
                    if (result.optString("status").equals("failure")) {
                        MetricsReporter.INSTANCE.report(ApiRequestType.API_REQUEST, new KeyValuePair<>(str, AppConstants.EMPTY_STRING), result.toString());
                    }
                    return result;
                } catch (JSONException e2) {
                    // The JSONObject constructor threw before assigning, so result is still the
                    // empty object.
                    MyApplicationKt.logException(e2, true);
                    return result;
                }
            } catch (MalformedURLException e4) {
                MyApplicationKt.logException(e4, true);
                e4.printStackTrace();
                return result;
            } catch (ProtocolException e5) {
                MyApplicationKt.logException(e5, true);
                e5.printStackTrace();
                return result;
            } catch (IOException e6) {
                MyApplicationKt.logException(e6, true);
                e6.printStackTrace();
                return result;
            }
        } catch (Exception e7) {
            MyApplicationKt.logException(e7, true);
            e7.printStackTrace();
            return result;
        }
    }

    /**
     * Signs the request into Authorization and adds the session headers, replacing any caller
     * entries with the same names.
     */
    private static void putSessionHeaders(JSONObject headers, String str, String method) throws JSONException {
        headers.put("Authorization", RequestSigner.getAuthorization(str, method));
        headers.put("X-OS-PLATFORM", "ANDROID");
        headers.put("X-APP-VERSION", SessionInfo.getInstance().getAppVersion());
        headers.put("X-BUILD-VERSION", SessionInfo.getInstance().getBuildVersion());
        headers.put("X-OS-VERSION", SessionInfo.getInstance().getOsVersion());
        headers.put("X-DEVICE-HASH", SessionInfo.getInstance().getDeviceHash());
        headers.put("X-PREVIEW-APP", SessionInfo.getInstance().getPreviewApp());
        headers.put("X-SHOPIFY-CUSTOMER-ID", SessionInfo.getInstance().getShopifyCustomerId());
        headers.put("X-APP-SESSION-ID", SessionInfo.getInstance().getSessionId());
        headers.put("X-APP-ID", SessionInfo.getInstance().getAppId());
        headers.put("X-SHOPIFY-CUSTOMER-TOKEN", SessionInfo.getInstance().getCustomerToken());
    }

    /**
     * Hosts are compared case-insensitively. A redirect from https to http is refused; http to
     * https, or keeping the same scheme, is allowed. For example, https to http on the same host
     * returns false.
     */
    private static boolean isSameHostRedirect(URL from, URL to) {
        if (to.getHost() == null || !to.getHost().equalsIgnoreCase(from.getHost())) {
            return false;
        }
        return !"https".equalsIgnoreCase(from.getProtocol()) || "https".equalsIgnoreCase(to.getProtocol());
    }

    /**
     * Same as getJson, but sends body with a POST.
     */
    public static JSONObject postJson(String str, JSONObject body) {
        return postJsonWithHeaders(RequestSigner.prepareUrl(str), null, body);
    }

    /**
     * Unlike GET, there is no redirect or cache handling here.
     */
    public static JSONObject postJsonWithHeaders(String str, JSONObject headers, JSONObject body) {
        JSONObject result = new JSONObject();
        try {
            try {
                URL url = null;
                long startTime;
                try {
                    url = new URL(str);
                    startTime = System.currentTimeMillis();
                } catch (MalformedURLException e) {
                    MyApplicationKt.logException(e, true);
                    e.printStackTrace();
                    // The URL stays null, so openConnection below throws a NullPointerException,
                    // and the outer catch returns the empty object.
                    startTime = 0L;
                }
                // The cast fails for an http URL, and that failure also ends in the empty result.
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
                httpsURLConnection.setRequestProperty("Accept-Encoding", "");
                // Set before the caller's headers, so a caller entry with the same name replaces
                // it.
                httpsURLConnection.setRequestProperty("Content-Type", "application/json");
                httpsURLConnection.setRequestMethod("POST");
                httpsURLConnection.setConnectTimeout(30000);
                httpsURLConnection.setReadTimeout(2000000);
                httpsURLConnection.setDoInput(true);
                httpsURLConnection.setDoOutput(true);
                // A non-null caller object gets the session headers written into it.
                headers = headers == null ? new JSONObject() : headers;
                putSessionHeaders(headers, str, "POST");
                try {
                    for (int i = 0; i < headers.names().length(); i++) {
                        String obj = headers.names().get(i).toString();
                        httpsURLConnection.setRequestProperty(obj, headers.getString(obj));
                    }
                } catch (Exception e) {
                    MyApplicationKt.logException(e, true);
                    e.printStackTrace();
                }
                // getOutputStream already opens the connection, so the later connect() call has no
                // further effect. A null body throws on toString and gives the empty result.
                OutputStream outputStream = httpsURLConnection.getOutputStream();
                outputStream.write(body.toString().getBytes("UTF-8"));
                outputStream.close();
                httpsURLConnection.connect();
                int responseCode = httpsURLConnection.getResponseCode();
                // Any code other than 200 or 201 returns the empty object.
                if (responseCode != 200 && responseCode != 201) {
                    return result;
                }
                // Taken before the body is read, so POST timings leave out the body download,
                // unlike GET.
                long endTime = System.currentTimeMillis();
                String headerField = httpsURLConnection.getHeaderField("x-request-id");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpsURLConnection.getInputStream()));
                StringBuffer stringBuffer = new StringBuffer();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuffer.append(readLine);
                }
                bufferedReader.close();
                long responseTime = endTime - startTime;
                try {
                    result = new JSONObject(stringBuffer.toString());
                    result.put(ResponseField.RESPONSE_TIME.getKey(), responseTime);
                    if (headerField != null) {
                        result.put("x-request-id", headerField);
                    }
                    if (result.optString("status").equals("failure")) {
                        // Unlike GET and PUT, the failure report includes the request body.
                        MetricsReporter.INSTANCE.report(ApiRequestType.API_REQUEST, new KeyValuePair<>(str, body.toString()), result.toString());
                    }
                    return result;
                } catch (JSONException e2) {
                    MyApplicationKt.logException(e2, true);
                    return result;
                }
            } catch (ProtocolException e4) {
                MyApplicationKt.logException(e4, true);
                e4.printStackTrace();
                return result;
            } catch (IOException e5) {
                MyApplicationKt.logException(e5, true);
                e5.printStackTrace();
                return result;
            }
        } catch (Exception e9) {
            MyApplicationKt.logException(e9, true);
            e9.printStackTrace();
            return result;
        }
    }

    /**
     * Unlike POST, session headers are added only when headers is non-null, and no x-request-id is
     * copied into the result.
     */
    public static JSONObject putJsonWithHeaders(String str, JSONObject headers, JSONObject body) {
        JSONObject result = new JSONObject();
        long startTime = 0;
        URL url = null;
        try {
            try {
                // If the URL is malformed, url stays null, openConnection throws, and the final
                // catch returns the empty object.
                url = new URL(str);
                startTime = System.currentTimeMillis();
            } catch (MalformedURLException e) {
                MyApplicationKt.logException(e, true);
                e.printStackTrace();
            }
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
            httpsURLConnection.setRequestProperty("Accept-Encoding", "");
            httpsURLConnection.setRequestProperty("Content-Type", "application/json");
            httpsURLConnection.setRequestMethod("PUT");
            httpsURLConnection.setConnectTimeout(30000);
            httpsURLConnection.setReadTimeout(2000000);
            httpsURLConnection.setDoInput(true);
            httpsURLConnection.setDoOutput(true);
            // With null headers the request is sent with no Authorization or session headers, only
            // Content-Type and Accept-Encoding.
            if (headers != null) {
                try {
                    putSessionHeaders(headers, str, "PUT");
                    // putSessionHeaders runs inside this try, so a failure there skips every
                    // header copy while the PUT still goes out.
                    for (int i = 0; i < headers.names().length(); i++) {
                        String obj = headers.names().get(i).toString();
                        httpsURLConnection.setRequestProperty(obj, headers.getString(obj));
                    }
                } catch (Exception e2) {
                    MyApplicationKt.logException(e2, true);
                    e2.printStackTrace();
                }
            }
            OutputStream outputStream = httpsURLConnection.getOutputStream();
            // body must be non-null. Otherwise toString throws here and the result is the
            // empty object.
            outputStream.write(body.toString().getBytes("UTF-8"));
            outputStream.close();
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            if (responseCode != 200 && responseCode != 201) {
                return result;
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpsURLConnection.getInputStream()));
            // Taken after the input stream opens but before any line is read, so the download time
            // is not counted.
            long endTime = System.currentTimeMillis();
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String readLine = bufferedReader.readLine();
                // The loop ends only through the return statements in the else branch, once
                // readLine signals the end of the stream.
                if (readLine != null) {
                    stringBuffer.append(readLine);
                } else {
                    bufferedReader.close();
                    long responseTime = endTime - startTime;
                    try {
                        result = new JSONObject(stringBuffer.toString());
                        // Parse failure leaves result empty; otherwise the time is added before
                        // the failure check.
                        result.put(ResponseField.RESPONSE_TIME.getKey(), responseTime);
                        // Reports the URL with an empty body string, matching GET rather than
                        // POST.
                        if (result.optString("status").equals("failure")) {
                            MetricsReporter.INSTANCE.report(ApiRequestType.API_REQUEST, new KeyValuePair<>(str, AppConstants.EMPTY_STRING), result.toString());
                        }
                        return result;
                    } catch (JSONException e3) {
                        MyApplicationKt.logException(e3, true);
                        return result;
                    }
                }
            }
        } catch (ProtocolException e4) {
            MyApplicationKt.logException(e4, true);
            e4.printStackTrace();
            return result;
        } catch (IOException e5) {
            MyApplicationKt.logException(e5, true);
            e5.printStackTrace();
            return result;
        } catch (Exception e6) {
            MyApplicationKt.logException(e6, true);
            e6.printStackTrace();
            return result;
        }
    }
}
