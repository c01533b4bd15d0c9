package logs;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import logging.Logger2;

/**
 * The app's log files (written by Logger2 into logDir) zipped for the support form: prepare packs
 * them into one archive in the cache directory, collect returns its bytes.
 */
public final class LogArchive {
    private static final String ARCHIVE_NAME = "logs.zip";

    private LogArchive() {
    }

    public static File logDir(Context context) {
        return new File(context.getFilesDir(), "logs");
    }

    /**
     * Packs every non-empty log file into the archive. Without such files, or when packing fails,
     * no archive is left, so collect returns no bytes.
     */
    public static void prepare(Context context) {
        File archive = new File(context.getCacheDir(), ARCHIVE_NAME);
        archive.delete();
        File[] files = logDir(context).listFiles();
        if (files == null) {
            return;
        }
        boolean packed = false;
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            for (File file : files) {
                if (file.isFile() && file.length() > 0) {
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    try (InputStream in = new FileInputStream(file)) {
                        copy(in, zip);
                    }
                    zip.closeEntry();
                    packed = true;
                }
            }
        } catch (IOException e) {
            packed = false;
            Logger2.log(e);
        }
        if (!packed) {
            archive.delete();
        }
    }

    /** The archive made by prepare, or no bytes when there is none. */
    public static byte[] collect(Context context) {
        File archive = new File(context.getCacheDir(), ARCHIVE_NAME);
        if (!archive.isFile()) {
            return new byte[0];
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(archive)) {
            copy(in, bytes);
        } catch (IOException e) {
            Logger2.log(e);
            return new byte[0];
        }
        return bytes.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
