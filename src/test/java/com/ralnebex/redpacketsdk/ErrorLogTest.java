/*
 * Exercises the error log kept by FileUtil. Records are appended with writeObjectToFile, and
 * checkUpload decides from the record count or the age at a given time whether to upload. An
 * upload empties the log, and GZipUtil compresses and restores it byte for byte. Each test first
 * calls Sdk.init to reset the singletons. Sdk.server is shared by every test, so uploads are
 * counted from a size saved beforehand.
 */
package com.ralnebex.redpacketsdk;

import com.prilavan.TestBackend;
import com.ralnebex.redpacketsdk.utils.FileUtil;
import com.ralnebex.redpacketsdk.utils.GZipUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The SDK's error log: written record by record, gzipped, uploaded to the stand-in when due. */
@RunWith(RobolectricTestRunner.class)
public class ErrorLogTest {

    /**
     * Appends one record with the given name, the time as a decimal string, a fixed URL and the
     * message "500 busy".
     */
    private static void write(String name, long time) {
        FileUtil.getInstance().writeObjectToFile(FileUtil.getInstance().createObject(name, "http://127.0.0.1/api/x",
                String.valueOf(time), "500 busy"));
    }

    /**
     * Sdk.server keeps every log it received across tests, so slicing from the size noted before
     * this test leaves only this test's uploads.
     */
    private static List<Map<String, Object>> uploadedAfter(int before) {
        List<Map<String, Object>> logs = Sdk.server.logs();
        return logs.subList(before, logs.size());
    }

    @Test
    public void tenthRecordUploadsTheLog() throws Exception {
        Sdk.init();
        int before = Sdk.server.logs().size();
        // A unique prefix keeps this run's record names apart from those of earlier tests.
        String run = "n" + System.nanoTime();
        for (int i = 1; i <= 9; i++) {
            write(run + "-" + i, i);
            assertFalse(FileUtil.getInstance().checkUpload(System.currentTimeMillis()));
        }
        assertEquals(9, FileUtil.getInstance().getFileToArray().size());

        write(run + "-10", 10);
        // The tenth record turns checkUpload true; the upload runs asynchronously, so the test
        // waits until the log file is gone.
        assertTrue(FileUtil.getInstance().checkUpload(System.currentTimeMillis()));
        TestBackend.idleUntil(() -> !FileUtil.getInstance().isExistFile());

        List<Map<String, Object>> uploaded = uploadedAfter(before);
        // All ten arrive in write order: index 0 is the first record and index 9 the tenth.
        assertEquals(10, uploaded.size());
        assertEquals(run + "-1", uploaded.get(0).get("name"));
        assertEquals(run + "-10", uploaded.get(9).get("name"));
        assertEquals("500 busy", uploaded.get(9).get("errorMsg"));
        assertEquals(0, FileUtil.getInstance().getFileItemCount());
    }

    @Test
    public void logOlderThanHalfAnHourIsUploaded() throws Exception {
        Sdk.init();
        int before = Sdk.server.logs().size();
        long now = System.currentTimeMillis();
        write("young", now);
        // Checks at 29 and 31 minutes after the record's time bracket the half-hour limit; the
        // first must not upload and the second must.
        assertFalse(FileUtil.getInstance().checkUpload(now + 29 * 60 * 1000));

        assertTrue(FileUtil.getInstance().checkUpload(now + 31 * 60 * 1000));
        TestBackend.idleUntil(() -> !FileUtil.getInstance().isExistFile());

        assertEquals("young", uploadedAfter(before).get(0).get("name"));
    }

    @Test
    public void logIsGzippedAndRestored() throws Exception {
        Sdk.init();
        write("a", 1);
        write("b", 2);
        File log = new File(FileUtil.getInstance().getExternalPath(), "log.txt");
        byte[] plain = Files.readAllBytes(log.toPath());

        byte[] gzipped = GZipUtil.compress(log, false);
        File gz = new File(log.getPath() + GZipUtil.EXT);
        Files.write(gz.toPath(), gzipped);
        // Deleting the plain log makes decompress recreate it from the .gz alone; the result must
        // match the saved bytes, and the .gz must be removed.
        assertTrue(log.delete());
        GZipUtil.decompress(gz.getPath());

        assertArrayEquals(plain, Files.readAllBytes(log.toPath()));
        assertFalse(gz.exists());
        assertEquals("b", FileUtil.getInstance().getFileToArray().get(1).getName());
    }
}
