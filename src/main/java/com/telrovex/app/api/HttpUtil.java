/*
 * Sends requests to one router endpoint through OkHttpUtils and hands the results to HttpCallBack
 * or HttpPostCallBack listeners. Most requests first go through addCommonParams. A SimpleCallBack
 * then turns the JSON reply into a SimpleResponse typed by the listener's getBeanType. The post
 * overloads all end in the nine-argument post, which saves replies under a cache key and can
 * replay a saved reply from NetworkCache when the device is offline. Language, signing and
 * network-state helpers sit beside these paths, as does getMachineInfo, which rebuilds the stored
 * machine models from a get reply.
 */
package com.telrovex.app.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.R;
import com.telrovex.app.base.CConst;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.CategorySeriesMachineBean;
import com.telrovex.app.bean.SeriesMachineBean;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.NetworkCache;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public final class HttpUtil {

    public final static String METHOD_EXCEL = "/excel";
    //上传文件不重命名
    public final static String METHOD_UPLOAD_CHANGE = "/fileuploadnochange";

    //成功返回码是0
    public final static String SUCCESS_CODE = "0";

    /**
     * urlHead, fileUrl and httpsUrlPhoto are built from this value once, when the class loads, so
     * reassigning it later does not change those three.
     */
    public static String domainName = "https://app.vendor.example:8088/";

    public static boolean isRelease() {
        return "https://app.vendor.example:8088/".equals(domainName);
    }
    public static String urlHead = domainName + "router";  //一级服务地址

    /**
     * One shared formatter produces the timestamp common parameter in the device's default time
     * zone.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    //文件域名
    public static String fileUrl = domainName + "statics";

    //图片https访问域名
    public static String httpsUrlPhoto = domainName + "statics";

    /**
     * When a reply carries this code, get and the typed post show a message through
     * ReturnCodeUtils, except when the context is the PrintApplication object.
     */
    public static String NOT_LOGIN_ERROR_CODE = "-6";
    public static String servicePlatform = "puty";

    //初始化一些固定地址和参数
    public static <T> void get(Context context, final HashMap<String, String> params, final HttpCallBack<T> callBackHP) {
        // get sends everything as query parameters to urlHead itself, so the server operation is
        // chosen by a "method" entry in params, as getMachineInfo does. With no network it fails
        // at once with the check-network text and sends no request.
        if (!NetUtils.isNetworkConnected(context)) {
            callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            return;
        }
        //加入默认参数
        String url = urlHead;
        OkHttpUtils.get().url(url).params(addCommonParams(params)).build().execute(new SimpleCallBack<T>(callBackHP.getBeanType()) {
            @Override
            public void onError(Call call, Exception e, int arg2) {
                //通信失败，弹出提示
                callBackHP.callBackWhenFail(context.getString(R.string.request_overtime));
            }

            @Override
            public void onResponse(SimpleResponse<T> response, int arg2) {
                // A not-logged-in reply still reaches callBackWhenSuccess after the message, so
                // listeners must check the code themselves.
                if (TextUtils.equals(response.getCode(), NOT_LOGIN_ERROR_CODE) && !(context instanceof PrintApplication))
                    ReturnCodeUtils.show(context, response.getCode(), response.getDesc());
                callBackHP.callBackWhenSuccess(response);

            }
        });

    }


    /**
     * These overloads fill in defaults (empty tag and cache key, caching off, empty header map)
     * and all end in the nine-argument post.
     */
    public static <T> void post(Context context, final Map<String, String> params, final HttpCallBack<T> callBackHP) {
        post(context, params, "", callBackHP);
    }

    public static <T> void post(Context context, final Map<String, String> params, final String method, final HttpCallBack<T> callBackHP) {
        post(context, false, false, "", params, method, callBackHP);
    }

    public static <T> void post(Context context, final boolean cache, final boolean isLoging, final String cacheKey, final Map<String, String> params, final String method, final HttpCallBack<T> callBackHP) {
        post(context, "", cache, isLoging, cacheKey, params, new HashMap<String, String>(), method, callBackHP);
    }

    public static <T> void post(Context context, String tag, final Map<String, String> params, final String method, final HttpCallBack<T> callBackHP) {
        post(context, tag, false, false, "", params, new HashMap<String, String>(), method, callBackHP);
    }

    public static <T> void post(Context context, String tag, final boolean cache, final boolean isLoging, final String cacheKey, final Map<String, String> params, final String method, final HttpCallBack<T> callBackHP) {
        post(context, tag, cache, isLoging, cacheKey, params, new HashMap<String, String>(), method, callBackHP);
    }

    /**
     * 初始化一些固定地址和参数
     *
     * @param cache        是否缓存
     * @param isLoging    是否登录缓存
     * @param cacheKey     缓存key
     * @param params
     * @param headParams   头带公共参数
     * @param method       方法名
     * @param callBackHP
     * @param <T>
     */
    public static <T> void post(Context context, String tag, final boolean cache, final boolean isLoging, final String cacheKey, final Map<String, String> params, HashMap<String, String> headParams, final String method, final HttpCallBack<T> callBackHP) {
        // Offline path: with cache on, the text stored under cacheKey is parsed as if the server
        // had sent it, and login-scoped entries are read only while a session id exists. Every
        // other offline case fails with the check-network text and sends no request.
        if (!isNetworkConnected(context) && callBackHP != null) {
            if (cache) { //是否有缓存数据，有：返回缓存数据，没有：返回本地提示
                // This no-op SimpleCallBack is used only for its string parser, so cached text
                // gets the same code, desc and data handling as a live reply.
                SimpleCallBack<T> callBack = new SimpleCallBack.SimpleCallBackImpl<T>(callBackHP.getBeanType());
                String mTempData = "";
                if (isLoging) { //如果是登录的缓存，则需要判断是否已经登录
                    if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {  //已经登录
                        mTempData = NetworkCache.getTemplateData(cacheKey);
                        if (!TextUtils.isEmpty(mTempData)) {
                            callBackHP.callBackWhenSuccess(callBack.parseNetworkResponse(mTempData));
                        } else {
                            callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
                        }
                    } else { //未登录返回提示
                        callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
                    }
                } else {
                    mTempData = NetworkCache.getTemplateData(cacheKey);
                    if (!TextUtils.isEmpty(mTempData)) {
                        callBackHP.callBackWhenSuccess(callBack.parseNetworkResponse(mTempData));
                    } else {
                        callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
                    }
                }
            } else {
                callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            }
            return;
        }
        String url = urlHead + method;
        if (!TextUtils.isEmpty(method) && (method.startsWith("http://") || method.startsWith("https://")))
            url = method;
        //加入默认参数
        OkHttpUtils.post().url(url).tag(tag).headers(headParams).params(addCommonParams(params))
                .build().execute(new SimpleCallBack<T>(callBackHP.getBeanType()) {
            // Errors whose text contains "closed" are dropped with no callback, so the listener
            // hears nothing for them. All other errors, including a null exception, report the
            // overtime text.
            @Override
            public void onError(Call call, Exception e, int arg2) {
                //通信失败，弹出提示
                if (e == null || !e.toString().contains("closed")) {
                    callBackHP.callBackWhenFail(context.getString(R.string.request_overtime));
                }
            }

            @Override
            public void onResponse(SimpleResponse<T> response, int arg2) {
                // The reply is cached before delivery, whatever its code. cacheData writes only
                // when cache is on and, for login-scoped entries, only when a session exists.
                if (TextUtils.equals(response.getCode(), NOT_LOGIN_ERROR_CODE) && !(context instanceof PrintApplication))
                    ReturnCodeUtils.show(context, response.getCode(), response.getDesc());
                cacheData(cache, isLoging, response, cacheKey);
                callBackHP.callBackWhenSuccess(response);
            }

        });
    }

    /**
     * Like the typed post, but hands over the raw reply text. With cache on, the text is stored
     * under cacheKey (login-scoped entries only while a session exists) and replayed when offline.
     */
    public static void post(Context context, String tag, final boolean cache, final boolean isLoging, final String cacheKey, final HashMap<String, String> params, final String method, final HttpPostCallBack callBack) {
        // useCache is decided once, at call time: it is true when cache is on and either the entry
        // is not login-scoped or a session id is stored. The same flag controls both reading when
        // offline and saving the reply.
        final boolean useCache = cache && (!isLoging || !TextUtils.isEmpty(SharePreUtil.getSessionId()));
        if (!isNetworkConnected(context)) {
            // Example: cache true, isLoging true and no session give useCache false, so the call
            // fails even if old text is stored under cacheKey.
            String cached = useCache ? NetworkCache.getTemplateData(cacheKey) : "";
            if (!TextUtils.isEmpty(cached)) {
                callBack.callBackWhenSuccess(cached);
            } else {
                callBack.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            }
            return;
        }
        // Unlike the typed post, method is always appended to urlHead, no header map is sent, and
        // the reply text reaches the listener unparsed.
        OkHttpUtils.post().url(urlHead + method).tag(tag).params(addCommonParams(params)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.callBackWhenFail(context.getString(R.string.request_overtime));
            }

            @Override
            public void onResponse(String response, int id) {
                if (useCache) {
                    storingData(response, cacheKey);
                }
                callBack.callBackWhenSuccess(response);
            }
        });
    }

    /**
     * Receives the raw reply text of a router call.
     */
    public static abstract class HttpPostCallBack {
        public abstract void callBackWhenSuccess(String responseString);

        public void callBackWhenFail(String error) {
        }
    }

    /**
     * Sends the common parameters plus params as one JSON object body to urlHead, not as form
     * fields. There is no not-logged-in message and no caching here.
     */
    public static <T> void postBody(Context context, Map<String, String> params, final HttpCallBack<T> callBackHP) {
        if (!NetUtils.isNetworkConnected(context) && callBackHP != null) {
            callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            return;
        }
        String url = urlHead;
        //加入默认参数
        OkHttpUtils.postString().content(JSON.toJSONString(addCommonParams(params))).url(url).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new SimpleCallBack<T>(callBackHP.getBeanType()) {
            @Override
            public void onResponse(SimpleResponse<T> response, int id) {
                callBackHP.callBackWhenSuccess(response);
            }

            @Override
            public void onError(Call call, Exception e, int arg2) {
                //通信失败，弹出提示
                if (e == null || !e.toString().contains("closed")) {
                    callBackHP.callBackWhenFail(context.getString(R.string.request_overtime));
                }
            }
        });
    }

    /**
     * Saves the parsed reply serialized back to JSON, not the original text, so the offline copy
     * holds only what the SimpleResponse object carries.
     */
    static <T> void cacheData(boolean cache, boolean isLoging, SimpleResponse<T> response, String cacheKey) {
        if (cache) {
            if (isLoging) {  //是登录的，登录的才缓存
                if (!TextUtils.isEmpty(SharePreUtil.getSessionId()))
                    storingData(JSON.toJSONString(response), cacheKey);
            } else {
                storingData(JSON.toJSONString(response), cacheKey);
            }
        }
    }

    /**
     * The check is a plain substring test, so any text containing "data" anywhere, even inside
     * desc, is saved.
     */
    static void storingData(String response, String cacheKey) {
        if (!TextUtils.isEmpty(response) && response.contains("data"))
            NetworkCache.saveTemplate(response, cacheKey);
    }


    /**
     * 向服务器发送文件
     *
     * @param context    上下文
     * @param params     参数
     * @param method     文件对应的url
     * @param file       要上传的File
     * @param callBackHP 上传的回调
     */
    public static <T> void postFile(final Context context, final Map<String, String> params, String method, String fileName, File file, final HttpCallBack<T> callBackHP) {
        // No network fails at once. Only tenant is added, not the other common parameters, and it
        // is put into the caller's map, so params must be a non-null map that accepts puts.
        if (!NetUtils.isNetworkConnected(context)) {
            callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            return;
        }
        String url = urlHead + method;
        //加入默认参数
        if (!TextUtils.isEmpty(method) && (method.startsWith("http://") || method.startsWith("https://")))
            url = method;
        try {
            // The name is URL-encoded as UTF-8 before it becomes the name of the "file" part; for
            // example, a space becomes "+". If encoding throws, the raw name is kept.
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(e);
        }

        params.put("tenant", servicePlatform);

        OkHttpUtils.post().addFile("file", fileName, file).url(url).params(params).build().execute(new SimpleCallBack<T>(callBackHP.getBeanType()) {
            @Override
            public void onError(Call call, Exception e, int arg2) {
                //通信失败，弹出提示
                if (e == null || !e.toString().contains("closed")) {
                    callBackHP.callBackWhenFail(context.getString(R.string.request_overtime));
                }
            }

            @Override
            public void onResponse(SimpleResponse<T> response, int arg2) {
                callBackHP.callBackWhenSuccess(response);
            }

        });
    }

    /**
     * 下载Bitmap
     *
     * @param getUrl
     * @param bitmapCallback
     */
    public static void downloadBitmap(String getUrl, BitmapCallback bitmapCallback) {
        // This is a plain GET with no common parameters; the BitmapCallback decides how the result
        // is handled.
        OkHttpUtils.get().url(getUrl).build().execute(bitmapCallback);

    }


    /**
     * Concatenates language, country and display name, then tests for the substrings zh, cn and
     * en, in that order. For example, Locale.SIMPLIFIED_CHINESE gives "zhCN…" and returns "cn",
     * and Locale.ENGLISH gives "en…" and returns "en". The display name depends on the default
     * locale, so its letters can also match. Anything else falls back to the stored SP_LANGUAGE
     * value, with "en" as the default.
     */
    public static String getLanguage() {
        Locale language = getLanguageLocale();
        String s = language.getLanguage() + language.getCountry() + language.getDisplayLanguage();
        if (TextUtils.isEmpty(s)) return "cn";
        else if (s.toLowerCase().contains("zh")) return "cn";
        else if (s.toLowerCase().contains("cn")) return "cn";
        else if (s.toLowerCase().contains("en")) return "en";
        else {
           return SharePreUtil.getString("SP_LANGUAGE", "en");
        }
    }

    /**
     * SP_MultiLanguage 0 uses the first system locale from MultiLanguageUtils, and 1 to 5 pick
     * Simplified Chinese, English, Korean (Korea), ru-RU and ar-SA. Any other number gives
     * English.
     */
    public static Locale getLanguageLocale() {
        int spLanguage = SharePreUtil.getInt("SP_MultiLanguage", 0);
        Locale mLocale = Locale.ENGLISH;
        if (spLanguage == 0) {
            mLocale = MultiLanguageUtils.getSystemLanguage().get(0);
        } else if (spLanguage == 1) {
            mLocale = Locale.SIMPLIFIED_CHINESE;
        } else if (spLanguage == 2) {
            mLocale = Locale.ENGLISH;
        } else if (spLanguage == 3) {
            mLocale = Locale.KOREA;
        } else if (spLanguage == 4) {
            mLocale = new Locale("ru", "RU");
        } else if (spLanguage == 5) {
            mLocale = new Locale("ar", "SA");
        }
        return mLocale;
    }

    /**
     * 签名：参数按名称排序后拼接为 参数名1参数值1…参数名n参数值n，再取MD5的大写十六进制
     *
     * @param paramsMap 请求参数集
     * @return
     */
    public static String signTopRequest(Map<String, String> paramsMap) {
        // bys starts empty, so if hashing throws, byte2hex returns an empty string instead of
        // failing.
        byte[] bys = {};
        // 第一步：参数名排序
        String[] keys = paramsMap.keySet().toArray(new String[0]);
        // Keys sort in natural String order by UTF-16 code unit, so uppercase comes first; for
        // example, "B" sorts before "a".
        Arrays.sort(keys);
        // 第二步：把所有参数名和参数值串在一起
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            String value = paramsMap.get(key);
            // Pairs with an empty key or an empty or null value are left out; for example, {b=2,
            // a=1, c=""} gives "a1b2".
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                query.append(key).append(value);
            }
        }
        try {
            bys = encryptMD5(query.toString());
        } catch (IOException e) {
            LogUtils.e(e);
        }
        return byte2hex(bys);
    }

    public static byte[] encryptMD5(String data) throws IOException {
        try {
            // A missing MD5 provider is rethrown as IOException, so callers handle a single
            // checked type.
            return MessageDigest.getInstance("MD5").digest(data.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    public static String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // & 0xFF maps the signed byte to 0..255, so -1 becomes 255 and then "ff". A single
            // digit gets a leading zero, so 10 becomes "a" and then "0A". Each byte therefore
            // gives two uppercase characters, and an MD5 digest gives 32.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }

    /**
     * 检测当前是否有可用网络
     *
     * @param context
     * @return true：有可用网络<br />
     * false：无可用网络
     */
    public static boolean isNetworkConnected(Context context) {
        return NetUtils.isNetworkConnected(context);
    }

    public static boolean GetWifiState(Context c) {
        // Wi-Fi counts as available while it is CONNECTED or still CONNECTING.
        ConnectivityManager manager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        return wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING;
    }

    /**
     * 添加的公共请求参数
     *
     * @param params 请求参数
     * @return
     */
    private static Map<String, String> addCommonParams(Map<String, String> params) {
        // Writes into the caller's map and returns that same map, so the caller's map keeps these
        // keys afterwards and loses its own values under the same names. A null map is replaced by
        // a new one.
        if (params == null)
            params = new HashMap<String, String>();
        params.put("session", SharePreUtil.getSessionId());
        params.put("timestamp", simpleDateFormat.format(new Date(System.currentTimeMillis())));
        params.put("format", "json");
        params.put("v", "1.0");
        params.put("sign_method", "md5");
        params.put("language", HttpUtil.getLanguage());
        params.put("sign", "xxxxxxxxxx");
        params.put("tenant", servicePlatform);
        params.put("t_client_type", "1");

        return params;
    }



    /**
     * 获取最新机器型号
     *
     * @param context
     */
    public static void getMachineInfo(Context context, final DataLoadCallBack dataLoadCallBack) {
        // The reply is a list of categories; each category holds series and each series holds
        // machines.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("method", "seriesClassificationAndSeries.get");
        paramsMap.put("client_type", "1");
        HttpUtil.get(context, paramsMap, new HttpCallBack<List<CategorySeriesMachineBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<CategorySeriesMachineBean>> bean) {
                // A success code with a non-empty list rebuilds local data. A null or empty list,
                // a non-success code or a network failure each end in onLoadFail and leave the
                // previous data untouched.
                if (bean.isSuccess()) {
                    List<CategorySeriesMachineBean> categorySeriesMachineBeans = bean.getData();
                    if (categorySeriesMachineBeans != null && categorySeriesMachineBeans.size() > 0) {
                        // Old data are cleared only after a non-empty list has arrived. The order
                        // is: save the list to preferences, wipe the machine types, StaticVariable
                        // and serialIds, then rebuild.
                        SharePreUtil.saveCategorySeriesMachineBeans(context, categorySeriesMachineBeans);

                        SqliteHelper.DelMachineType();
                        StaticVariable.Clear();
                        CConst.serialIds.clear();

                        // Flattens category, series and machine: serialIds gets one id per series,
                        // and each machine gets one SetMachineType call that repeats its series'
                        // fields. A series with no machines adds its id but makes no call. For
                        // example, 2 categories with 3 series each and 4 machines per series give
                        // 6 ids and 24 calls.
                        for (int i = 0; i < categorySeriesMachineBeans.size(); i++) {
                            List<SeriesMachineBean> putySerierInfoResponses = categorySeriesMachineBeans.get(i).getPutySerierInfoResponses();
                            for (int j = 0; j < putySerierInfoResponses.size(); j++) {
                                SeriesMachineBean seriesMachineBean = putySerierInfoResponses.get(j);
                                CConst.serialIds.add(NumberUtil.convertInt(seriesMachineBean.getId()));
                                List<SeriesMachineBean.MachineListDTO> machineList = seriesMachineBean.getMachineList();
                                for (int k = 0, len = machineList.size(); k < len; k++) {
                                    SeriesMachineBean.MachineListDTO machineListDTO = machineList.get(k);
                                    SqliteHelper.SetMachineType(seriesMachineBean.getId(), seriesMachineBean.getSeriesName(), seriesMachineBean.getOrderNum(),
                                            seriesMachineBean.getClientType() + "", seriesMachineBean.getSeriesImgUrl(),
                                            seriesMachineBean.getColourType() + "", machineListDTO);
                                }
                            }
                        }

                        if (dataLoadCallBack != null) {
                            dataLoadCallBack.onLoadSuccess();
                        }
                    } else {
                        TubeToast.debugShow("分类系列机型数据查询返回空集合");
                        if (dataLoadCallBack != null) {
                            dataLoadCallBack.onLoadFail();
                        }
                    }
                } else {
                    ReturnCodeUtils.show(context, bean.getCode(), bean.getDesc());
                    if (dataLoadCallBack != null) {
                        dataLoadCallBack.onLoadFail();
                    }
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                // On a network or timeout failure, the error text is shown as a toast before the
                // listener is told.
                TubeToast.show(error);
                if (dataLoadCallBack != null) {
                    dataLoadCallBack.onLoadFail();
                }
            }
        });
    }

}
