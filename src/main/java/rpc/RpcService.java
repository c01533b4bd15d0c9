package rpc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.thetransactioncompany.jsonrpc2.JSONRPC2Request;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Response;
import com.thetransactioncompany.jsonrpc2.client.JSONRPC2Session;
import com.thetransactioncompany.jsonrpc2.client.JSONRPC2SessionException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import model.DeviceName;
import model.RepoUpdate;

/** Класс для выполнения RPC запросов. */
public class RpcService {
  /**
   * With core size 0 and an unbounded queue, only one worker thread is ever started. Requests run
   * one at a time, and the worker stops after 5 idle seconds.
   */
  private ThreadPoolExecutor executor =
      new ThreadPoolExecutor(0, 4, 5L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
  private Gson gson;

  public RpcService() {}

  private void submit(String url, String method, ResponseListener listener) {
    // Assigned before the request is queued, so the response handlers that read this field find it
    // set.
    gson = new Gson();
    executor.execute(() -> performRequest(url, listener, method));
  }

  /**
   * Runs on the executor thread. A bad URL or a session exception goes to onError and stops there;
   * a received response goes to onResponse.
   */
  private static void performRequest(String url, ResponseListener listener, String method) {
    URL endPoint;
    try {
      endPoint = new URL(url);
    } catch (MalformedURLException e) {
      Logger2.error(e);
      listener.onError(e);
      return;
    }
    JSONRPC2Session client = new JSONRPC2Session(endPoint);
    JSONRPC2Request request = new JSONRPC2Request(method, 0);
    Logger2.debug(request.toJSONString());
    try {
      // The measured duration covers the call and also the request log line that follows it.
      long before = System.currentTimeMillis();
      JSONRPC2Response response = client.send(request);
      Logger2.debug(
          "--> POST %s %s\n" + "%s",
          method,
          url,
          request.toJSONString());
      long duration = System.currentTimeMillis() - before;
      Logger2.debug(
          "<-- OK %s %s (%dms)\n"
              + "%s",
          method,
          url,
          duration,
          response.toJSONString());
      // Listeners, and so RpcCallback methods, run on the executor worker thread, not the
      // caller's.
      listener.onResponse(response);
    } catch (JSONRPC2SessionException e) {
      Logger2.error(e);
      listener.onError(e);
    }
  }

  /**
   * Вспомогательный метод для обработки RPC запроса для получения имен устройств.
   *
   * @param callback функция обработки {@link DeviceName}.
   */
  public void fetchDeviceNames(RpcCallback<List<DeviceName>> callback) {
    // The system properties "tag.rpc.info.url" and "tag.rpc.updater.url" point runs at a local
    // stand-in of the release service.
    String url = System.getProperty("tag.rpc.info.url", "https://api.vendor.example/service/release/info/v1");
    String method = "GetAllDevicesNames";
    submit(url, method, new ResponseListener() {
      @Override
      public void onResponse(JSONRPC2Response response) {
        Logger2.debug(response.toJSONString());
        // When indicatesSuccess() is false, the error from getError() is passed on with a null
        // exception; onError uses the opposite pairing.
        if (response.indicatesSuccess()) {
          List<DeviceName> names = gson.fromJson(response.getResult().toString(), new TypeToken<List<DeviceName>>(){}.getType());
          callback.onSuccess(names);
        } else {
          callback.onFailure(response.getError(), null);
        }
      }

      @Override
      public void onError(Exception e) {
        Logger2.error(e);
        callback.onFailure(null, e);
      }
    });
  }

  /**
   * Вспомогательный метод для обработки RPC запроса для получения версии обновления.
   *
   * @param callback функция обработки {@link RepoUpdate}.
   */
  public void fetchRepoUpdate(RpcCallback<RepoUpdate> callback) {
    String url = System.getProperty("tag.rpc.updater.url", "https://api.vendor.example/service/release/updater/v2");
    String method = "GetRepoUpdate";
    submit(url, method, new ResponseListener() {
      @Override
      public void onResponse(JSONRPC2Response response) {
        Logger2.debug(response.toJSONString());
        // When indicatesSuccess() is false, the error from getError() is passed on with a null
        // exception; onError uses the opposite pairing.
        if (response.indicatesSuccess()) {
          RepoUpdate update = gson.fromJson(response.getResult().toString(), RepoUpdate.class);
          callback.onSuccess(update);
        } else {
          callback.onFailure(response.getError(), null);
        }
      }

      @Override
      public void onError(Exception e) {
        Logger2.error(e);
        callback.onFailure(null, e);
      }
    });
  }

  /**
   * Bridge from the raw response to typed RpcCallback results. Each request reaches exactly one of
   * these methods, unless an unchecked exception escapes.
   */
  private interface ResponseListener {
    void onResponse(JSONRPC2Response response);
    void onError(Exception e);
  }
}
