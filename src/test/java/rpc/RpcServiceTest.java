/*
 * Drives the two release-service calls of the RpcService from the app scope. Both calls return
 * parsed results. A JSON-RPC error reaches onFailure with the error and no exception, while an
 * unreachable URL reaches it with no error and an exception. Callbacks run off the test thread, so
 * each one pushes its arguments into a blocking queue, and answer() waits up to ten seconds for
 * them.
 */
package rpc;

import com.google.gson.Gson;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Error;

import host.WebServices;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import model.DeviceName;
import model.RepoUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The release service's two calls, made by the RpcService the app builds, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RpcServiceTest {

    private final RpcService rpc = Toothpick.openScope("app scope").getInstance(RpcService.class);
    /**
     * Success adds a one-element array and failure a two-element one, so the array's length tells
     * which callback ran.
     */
    private final BlockingQueue<Object[]> answers = new LinkedBlockingQueue<>();

    /** A callback that hands what it is called with to the test's thread. */
    private <T> RpcCallback<T> callback() {
        return new RpcCallback<T>() {
            @Override
            public void onSuccess(T result) {
                answers.add(new Object[] {result});
            }

            @Override
            public void onFailure(JSONRPC2Error jsonError, Exception e) {
                answers.add(new Object[] {jsonError, e});
            }
        };
    }

    /** A local URL that nothing answers: its port was free and is closed again. */
    public static String closedUrl(String path) throws IOException {
        // Port 0 lets the system pick a free port; try-with-resources closes the socket before the
        // URL is used, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + path;
        }
    }

    private Object[] answer() throws InterruptedException {
        // poll returns null on timeout, which assertNotNull turns into a failure instead of a
        // hang.
        Object[] answer = answers.poll(10, TimeUnit.SECONDS);
        assertNotNull(answer);
        return answer;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bothCallsReturnTheParsedResult() throws Exception {
        rpc.fetchDeviceNames(callback());
        List<DeviceName> names = (List<DeviceName>) answer()[0];
        assertEquals(3, names.size());
        assertEquals("A15", names.get(1).getPrefix());
        assertEquals("Alarm A15", names.get(1).getName());

        rpc.fetchRepoUpdate(callback());
        RepoUpdate update = (RepoUpdate) answer()[0];
        // Serialising the result back with Gson compares both fields in one assertion.
        assertEquals("{\"version\":\"1.1\",\"url\":\"https://updates.example/tag-1.1.apk\"}",
                new Gson().toJson(update));
    }

    @Test
    public void errorOrNoServiceReachesOnFailure() throws Exception {
        WebServices.running().rpcFails(new JSONRPC2Error(-32000, "Service down"));
        rpc.fetchDeviceNames(callback());
        Object[] failure = answer();
        assertEquals(-32000, ((JSONRPC2Error) failure[0]).getCode());
        // An error answered by the service carries no local exception.
        assertNull(failure[1]);

        // Pointing the updater URL at a closed port makes the request itself fail, so onFailure
        // gets a null error and a non-null exception.
        System.setProperty("tag.rpc.updater.url", closedUrl("/rpc/updater/v2"));
        rpc.fetchRepoUpdate(callback());
        failure = answer();
        assertEquals(2, failure.length);
        assertNull(failure[0]);
        assertNotNull(failure[1]);
    }
}
