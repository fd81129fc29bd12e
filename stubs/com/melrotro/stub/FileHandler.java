// Part of the stand-in server (StubServer): serves, for GET and HEAD on any of the stubbed hosts,
// the generated files (GeneratedFiles) that the data's answers link to: covers, avatars, audio and
// video media, the update APK and the partner app's APK. Anything else is a 404.
package com.melrotro.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class FileHandler extends StubServer.Handler {
    private final GeneratedFiles files;

    FileHandler(GeneratedFiles files) {
        this.files = files;
    }

    @Override
    void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String host = StubServer.host(exchange);
        String path = exchange.getRequestURI().getPath();
        byte[] bytes = files.bytes(host, path);
        if (bytes == null || !(method.equals("GET") || method.equals("HEAD"))) {
            notFound(exchange);
            return;
        }
        StubServer.send(exchange, 200, GeneratedFiles.contentType(files.kind(host, path)), bytes);
    }
}
