/*
 * Tests IOUtil's file helpers in a temporary folder. Appending adds timestamped history lines only
 * while external storage reads as mounted. Reading joins lines with AppConstants.LINE_SEPARATOR
 * and closes the file afterwards. Copying moves bytes between streams and files and reports the
 * outcome as a boolean.
 */
package com.torrilio.androidcommons.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.torrilio.androidcommons.AppConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IOUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void appendsToTheHistoryOnlyWhileStorageIsMounted() throws Exception {
        File history = folder.newFile("history.txt");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        IOUtil.appendToFile(history, "John 3:16");
        // The empty entry adds no line, as the two-line result shows.
        IOUtil.appendToFile(history, "");
        IOUtil.appendToFile(history, "Romans 8:28");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // This line is appended after storage is unmounted, so it is dropped.
        IOUtil.appendToFile(history, "Psalm 23:1");

        String[] lines = IOUtil.readFile(history.getPath()).split(AppConstants.LINE_SEPARATOR);
        assertEquals(2, lines.length);
        // Each line is a bracketed timestamp, then ": ", then the text; the timestamp's format is
        // left unchecked.
        assertTrue(lines[0], lines[0].matches("\\[.+\\]: John 3:16"));
        assertTrue(lines[1], lines[1].matches("\\[.+\\]: Romans 8:28"));
    }

    /** The files that this process holds open, as Linux lists them. */
    private static List<Path> openFiles() {
        List<Path> open = new ArrayList<>();
        // Each entry in /proc/self/fd is a symbolic link to what one open descriptor refers to.
        for (File descriptor : new File("/proc/self/fd").listFiles()) {
            try {
                open.add(Files.readSymbolicLink(descriptor.toPath()));
            } catch (IOException closedMeanwhile) {
            }
        }
        return open;
    }

    @Test
    public void readsAFileLineByLine() throws Exception {
        File file = folder.newFile("lines.txt");
        Files.write(file.toPath(), "a\r\nb".getBytes());
        // A "\r\n" break and a missing final break both come out as one LINE_SEPARATOR after each
        // line.
        assertEquals("a" + AppConstants.LINE_SEPARATOR + "b" + AppConstants.LINE_SEPARATOR, IOUtil.readFile(file.getPath()));
        // The path is compared in real form, because the links under /proc point to resolved
        // paths.
        assertFalse("the file is left open", openFiles().contains(file.toPath().toRealPath()));
        assertThrows(FileNotFoundException.class, () -> IOUtil.readFile(new File(folder.getRoot(), "missing").getPath()));
    }

    @Test
    public void copiesBetweenFilesAndStreams() throws Exception {
        // (byte) i keeps the low 8 bits, so the values repeat every 256 bytes; for example, i =
        // 300 stores 44.
        byte[] data = new byte[40000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        File file = folder.newFile("copy.bin");
        // The file first holds 18 bytes of other text, so an exact match afterwards shows the file
        // was overwritten rather than appended to.
        Files.write(file.toPath(), "old longer content".getBytes());
        assertTrue(IOUtil.writeFromStreamToFile(new ByteArrayInputStream(data), file));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(IOUtil.writeFromFileToStream(file, out));
        assertArrayEquals(data, out.toByteArray());
        // A missing source file gives false rather than throwing.
        assertFalse(IOUtil.writeFromFileToStream(new File(folder.getRoot(), "missing"), out));
    }
}
