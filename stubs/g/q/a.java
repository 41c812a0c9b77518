/*
 * Stand-in for the shrunk HTTP client's request helpers: real HTTP over HttpURLConnection, each
 * request on a thread of its own. A 2xx answer is a success holding the body text; anything else
 * is a failure.
 */
package g.q;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import h.c.a.a.b.d0;
import h.c.a.a.b.x;
import kotlin.jvm.functions.Function3;
import unnamed.HeaderSetter;

public final class a {
    public static x b(x request, String body, Charset charset, int mask, Object unused) {
        request.body = body.getBytes(charset == null ? StandardCharsets.UTF_8 : charset);
        return request;
    }

    public static h.c.a.a.b.g0.k g(h.c.a.a.a client, String url, String method, List<kotlin.Pair<String, ?>> params, int mask, Object unused) {
        return new h.c.a.a.b.g0.k(new x(url, method == null ? "GET" : method, params));
    }

    public static void s(x request, Function3 handler) {
        new Thread(() -> {
            d0[] response = new d0[1];
            h.c.a.b.a result;
            try {
                result = new h.c.a.b.a.b(new h.c.a.a.c.a(send(request, response)));
            } catch (Exception e) {
                result = new h.c.a.b.a.a_2(e);
            }
            handler.invoke(request, response[0], result);
        }).start();
    }

    private static String send(x request, d0[] response) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setRequestMethod(request.method);
        request.headers.forEach((key, value) -> new HeaderSetter(0, connection).invoke(key, String.valueOf(value)));
        if (request.body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body);
            }
        }
        response[0] = new d0(connection.getURL(), connection.getResponseCode());
        if (response[0].statusCode / 100 != 2) {
            throw new IOException("HTTP " + response[0].statusCode + " from " + request.url);
        }
        try (InputStream in = connection.getInputStream()) {
            if (request.download == null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            File file = (File) request.download.i_3.a.invoke(response[0], request);
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file.getPath();
        }
    }
}
