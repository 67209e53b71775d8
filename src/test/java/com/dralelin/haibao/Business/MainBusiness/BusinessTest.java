/*
 * Robolectric tests of the network commands against a local mock server. Each test queues a canned
 * response and runs a command through execute, which waits for the first event posted on the
 * default EventBus. The test then checks the recorded request or the event's content.
 */
package com.dralelin.haibao.Business.MainBusiness;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dralelin.cancertool.Base.Command;
import com.dralelin.haibao.Event.*;
import com.dralelin.haibao.R;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.*;
import java.util.*;
import javax.imageio.ImageIO;

import okhttp3.mockwebserver.*;
import okio.Buffer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Listening on base_url's port routes requests built from that resource to this server.
        server.start(Uri.parse(context.getString(R.string.base_url)).getPort());
        // Registering lets onEvent below receive every event posted while the test runs.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    /**
     * Takes Object, so events of any type are collected in posting order.
     */
    public void onEvent(Object event) {
        events.add(event);
    }

    private Object execute(Command command) throws Exception {
        command.execute(context);
        // Polls up to 200 times 25 ms, about five seconds, idling the main looper so work queued
        // there runs; if nothing arrives, remove(0) throws and the test fails.
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        return events.remove(0);
    }

    @Test
    public void mainWebViewPostsParamsAndAnswersUrl() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":true,\"url\":\"http://example.com/a\"}"));
        MainWebViewEvent event = (MainWebViewEvent) execute(new MainWebViewBusiness(new RequestParams("key", "cancer")));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /main_webview HTTP/1.1", request.getRequestLine());
        // The parameters are sent as a form-encoded body.
        assertEquals("key=cancer", request.getBody().readUtf8());
        assertEquals("http://example.com/a", event.getUrl());
    }

    @Test
    public void mainWebViewFailuresPostRequestError() throws Exception {
        // Both an HTTP 500 and a {"state":false} body must end as a request_error message, one per
        // loop pass in queue order.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"state\":false}"));
        for (int i = 0; i < 2; i++) {
            assertEquals("request_error", ((MainWebViewEvent) execute(new MainWebViewBusiness(new RequestParams()))).getMsg());
        }
    }

    @Test
    public void iconPostsServedImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 3×2 PNG is served, and the size check shows the bytes were decoded into a
        // Bitmap.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        Bitmap bitmap = ((IconEvent) execute(new IconDownLoadBusiness(null, server.url("/icon.png").toString()))).getBitmap();
        assertEquals("3x2", bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void apkPostsPathOfDownloadedFile() throws Exception {
        server.enqueue(new MockResponse().setBody("apk bytes"));
        String path = ((ApkFilePathEvent) execute(new DownLoadApkBusiness(null, server.url("/app.apk").toString()))).getPath();
        // The posted path names a file whose contents match the served body.
        assertEquals("apk bytes", Files.readString(Paths.get(path)));
    }
}
