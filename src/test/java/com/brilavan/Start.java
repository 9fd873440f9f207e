/*
 * Launches Knot in a child JVM with this JVM's classpath and the given directory as its working
 * directory. It writes all lines plus a final stop to the child's console and returns everything
 * printed, stderr included. config writes brilavan.json into that directory before a run, so
 * ModConfig reads it instead of creating defaults.
 */
package com.brilavan;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Runs the start command's launcher in a fresh JVM in a directory, feeding it console lines. */
final class Start {

    static String run(Path dir, String... lines) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Knot")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        process.getOutputStream().write((String.join("\n", lines) + "\nstop\n").getBytes());
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return output;
    }

    static Path config(Path dir, String json) throws IOException {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/brilavan.json"), json);
        return dir;
    }
}
