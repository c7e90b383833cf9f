/*
 * Gzip compression and decompression for streams, files and byte arrays. Every overload funnels
 * into the two stream methods, which copy data in 1024-byte chunks. Most overloads pass exceptions
 * on; compress(String, boolean) prints them and compress(String) prints them and returns null.
 */
package com.ralnebex.redpacketsdk.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtil {
  /**
   * Stripped from the input path by decompress(File, boolean) to name the output file.
   */
  public static final String EXT = ".gz";
  public static final int BUFFER = 1024;

  /**
   * Closing the gzip stream also closes the caller's output stream.
   */
  static public void compress(InputStream is, OutputStream os)
    throws Exception {

    GZIPOutputStream gos = new GZIPOutputStream(os);

    int count;
    byte data[] = new byte[BUFFER];
    while ((count = is.read(data, 0, BUFFER)) != -1) {
      gos.write(data, 0, count);
    }

    gos.finish();
    gos.close();
  }

  static public void compress(String filePath, boolean del) {
    File file = new File(filePath);
    try {
      compress(file, del);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Loads the whole compressed result into memory; the delete flag is accepted but this method
   * does not touch the file.
   */
  public static byte[] compress(File file, boolean delete) throws Exception {
    FileInputStream fis = new FileInputStream(file);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    compress(fis, baos);

    byte[] output = baos.toByteArray();

    fis.close();
    baos.flush();
    baos.close();

    return output;
  }

  /**
   * Same as the File overload but returns null on any failure instead of throwing.
   */
  public static byte[] compress(String filePath) {
    try {
      File file = new File(filePath);
      FileInputStream fis = new FileInputStream(file);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      compress(fis, baos);

      byte[] output = baos.toByteArray();

      baos.flush();

      fis.close();
      baos.close();

      return output;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * An empty array still yields a valid gzip stream, since the header and trailer are written
   * regardless of content.
   */
  public static byte[] compress(byte[] data) throws Exception {
    ByteArrayInputStream bais = new ByteArrayInputStream(data);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    // 压缩
    compress(bais, baos);

    byte[] output = baos.toByteArray();

    baos.flush();
    baos.close();

    bais.close();

    return output;
  }

  /**
   * Deletes the compressed source after a successful decompression.
   */
  public static void decompress(File file) throws Exception {
    decompress(file, true);
  }
  /**
   * String.replace removes every ".gz" in the path, so "/x.gz/y.gz" writes to "/x/y", not just the
   * trailing extension.
   */
  public static void decompress(File file, boolean delete) throws Exception {
    FileInputStream fis = new FileInputStream(file);
    FileOutputStream fos = new FileOutputStream(file.getPath().replace(
      EXT, ""));

    decompress(fis, fos);

    fis.close();

    fos.flush();
    fos.close();

    // Reached only if decompression did not throw, so a failed run keeps the source file.
    if (delete) {
      file.delete();
    }

  }

  /**
   * Closing the gzip stream closes the input stream too; the output stream is left open for the
   * caller.
   */
  static public void decompress(InputStream is, OutputStream os)
    throws Exception {

    GZIPInputStream gis = new GZIPInputStream(is);

    int count;
    byte data[] = new byte[BUFFER];
    while ((count = gis.read(data, 0, BUFFER)) != -1) {
      os.write(data, 0, count);
    }

    gis.close();
  }

  public static void decompress(String filePath) throws Exception {
    decompress(filePath, true);
  }

  public static void decompress(String filePath, boolean delete) throws Exception {
    File file = new File(filePath);
    decompress(file, delete);
  }

  /**
   * Throws when the bytes do not start with a gzip header.
   */
  public static byte[] decompress(byte[] data) throws Exception {
    ByteArrayInputStream bais = new ByteArrayInputStream(data);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    decompress(bais, baos);

    data = baos.toByteArray();

    baos.flush();
    baos.close();

    bais.close();

    return data;
  }
}
