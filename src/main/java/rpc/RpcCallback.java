package rpc;

import com.thetransactioncompany.jsonrpc2.JSONRPC2Error;

/** Интерфейс обратного вызова для RPC запросов. */
public interface RpcCallback<T> {
  /**
   * RpcService calls this from its worker thread with the parsed response result.
   */
  void onSuccess(T result);

  /**
   * Функция вызывается как при неуспешном ответе на запрос, так
   * и при ошибках отправки запроса.
   *
   * @param jsonError Ошибка из RPC ответа.
   * @param e Исключение при проблемах
   */
  void onFailure(JSONRPC2Error jsonError, Exception e);
}
