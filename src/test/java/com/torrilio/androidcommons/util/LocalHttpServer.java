/*
 * Runs a loopback HTTP server that answers every request path with status 200 and the one body it
 * was given, for tests that fetch a URL. Open it in try-with-resources so that close() stops it.
 */
package com.torrilio.androidcommons.util;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * Serves one body on this machine, for the calls that read a URL.
 */
public final class LocalHttpServer implements AutoCloseable {

    private final HttpServer server;

    public LocalHttpServer(byte[] body) throws IOException {
        // Port 0 lets the system pick a free port, and url() reads that port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
