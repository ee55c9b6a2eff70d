package app.config.remote;

import android.text.TextUtils;

import com.mv.bl.StringDecoder;

import app.ads.sdk.SdkManager;
import app.codec.StringCodec;
import app.net.http.HttpApi;
import app.registry.Singleton;
import app.util3.LogHelper;

import java.net.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LogUploader extends Singleton {

    public CopyOnWriteArrayList<String> pending = new CopyOnWriteArrayList<>();
    private OkHttpClient client = null;
    private boolean initialized = false;

    private String cachedUrl;

    public LogUploader() {
        new HttpApi();
        cachedUrl = "";
    }

    public static LogUploader get() {
        LogUploader l = (LogUploader) getInstance(LogUploader.class);
        l.init();
        return l;
    }

    private String getUrl() {
        if (TextUtils.isEmpty(cachedUrl)) {
            if (SdkManager.instance().getConfig()!=null && !TextUtils.isEmpty(SdkManager.instance().getConfig().get(StringCodec.decode(new byte[]{}, 16), ""))) {
                cachedUrl = SdkManager.instance().getConfig().get(StringDecoder.decode(new byte[]{}, 6), "");
            }
        }
        if (TextUtils.isEmpty(cachedUrl)) {
            return StringCodec.decode(new byte[]{}, 60);
        }
        return cachedUrl;
    }


    private void send(String str) {
        try {
            RequestBody body = RequestBody.create(MediaType.parse(StringCodec.decode(new byte[]{}, 6)), str.getBytes());

            // up to three attempts, stopping at the first HTTP 200
            int c = 3;
            for (int i = c; i > 0; i--) {
                Request request = new Request.Builder().url(getUrl()).post(body).build();
                Response response = client.newCall(request).execute();
                int code = response.code();
                response.message();
                String body1 = response.body().string();
                LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 120) + body1);
                if (code == 200) {
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        client = new OkHttpClient();
        client.newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY);
        startWorker();
    }

    public void startWorker() {

        new Thread() {
            @Override
            public void run() {
                super.run();

                for (; ; ) {

                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (!(0 < pending.size())) {
                        continue;
                    }

                    String s = pending.remove(0);
                    send(s);
                }
            }
        }.start();
    }

    public void enqueue(String str) {
        pending.add(str);
    }
}
