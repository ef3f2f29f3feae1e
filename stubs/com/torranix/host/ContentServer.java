package com.torranix.host;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the content server http://content.example/: serves the files of a folder on
 * 127.0.0.1 (index.json for a path that ends in /, 404 for a missing file). The JVM's standard
 * proxy settings send the app's own urls here unchanged.
 */
public class ContentServer {
	private static File root;
	private static HttpServer server;

	/** Serves that folder from now on. */
	public static synchronized void start(File folder) throws IOException {
		root = folder;
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			File file = new File(root, path.endsWith("/") ? path + "index.json" : path);
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}
}
