package com.melrotro.amote.robot.haitiandi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrotro.stub.StubServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Test helper: runs the stand-in server on a copy of stubs/stub-data.json with more records (lists
 * long enough to page), and back on the plain data file.
 */
final class MoreStubData {
    interface Change {
        void apply(JsonObject data);
    }

    private MoreStubData() {
    }

    /** Restarts the server on the data file changed by change. */
    static void serve(Change change) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(new FileInputStream("stubs/stub-data.json"), "UTF-8")) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        change.apply(data);
        File file = File.createTempFile("stub-data", ".json");
        file.deleteOnExit();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write(data.toString());
        }
        StubServer.stop();
        System.setProperty(StubServer.DATA_PROPERTY, file.getPath());
        StubServer.start();
    }

    /** Restarts the server on the plain data file. */
    static void plain() {
        StubServer.stop();
        System.clearProperty(StubServer.DATA_PROPERTY);
        StubServer.start();
    }
}
