package com.torrilio.androidcommons.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.torrilio.androidcommons.AppConstants;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Date;

public abstract class IOUtil
{
    private static final String TAG = IOUtil.class.getName();

    /**
     * Checks if external storage is available for read and write
     */
    public static boolean isExternalStorageWritable()
    {
        Log.d(TAG, "isExternalStorageWritable");
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static void appendToFile(final File historyFile, final String streamInput)
    {
        // Null or empty input writes nothing.
        if (TextUtils.isEmpty(streamInput))
            return;

        // Only the mount state of external storage is checked, whatever directory historyFile is
        // in.
        if (isExternalStorageWritable())
        {
            FileWriter fw = null;
            BufferedWriter out = null;

            try
            {
                // true opens in append mode, so earlier history lines are kept.
                fw = new FileWriter(historyFile, true);
                out = new BufferedWriter(fw);
                Log.i(TAG, "Writing new clip to history:");
                Log.i(TAG, streamInput.toString());
                // Each entry is one line: the current Date.toString() in brackets, a colon, then
                // the text.
                out.write(String.format("[%s]: ", new Date(System.currentTimeMillis())));
                out.write(streamInput.toString());
                out.newLine();
                // Closing the BufferedWriter flushes it before fw is closed. The later close of
                // out in finally has no further effect.
                out.close();
            }
            catch (IOException e)
            {
                // The failure is only logged, and the caller gets no signal.
                Log.w(TAG, String.format("Failed to open file %s for writing!", historyFile.getAbsoluteFile()));
            }
            finally
            {
                if (fw != null)
                {
                    try
                    {
                        fw.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        if (out != null)
                        {
                            try
                            {
                                out.close();
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        else
            Log.w(TAG, "External storage is not writable!");
    }

    /**
     * Reads a file and returns the data as a String
     *
     * @param filePath the path to the file to be read
     * @return the file contents, each line followed by a line separator
     * @throws IOException if the file cannot be read
     */
    public static String readFile(String filePath) throws IOException
    {
        BufferedReader reader = new BufferedReader(new FileReader(filePath));

        String line = null;
        StringBuilder stringBuilder = new StringBuilder();

        try
        {
            while ((line = reader.readLine()) != null)
            {
                stringBuilder.append(line);
                // Every line, the last one included, ends with AppConstants.LINE_SEPARATOR, whatever
                // line endings the file had. An empty file gives "".
                stringBuilder.append(AppConstants.LINE_SEPARATOR);
            }
        } finally
        {
            reader.close();
        }

        String output = stringBuilder.toString();
        return output;
    }

    /**
     * Writes contents of a file into an OutputStream
     *
     * @param inFile the file to be read
     * @param stream the stream to write to
     * @return <code>true</code> if write was successful
     */
    public static boolean writeFromFileToStream(File inFile, OutputStream stream)
    {
        FileInputStream inStream = null;
        // The buffer is sized once from the file length, cast to int, at call time.
        byte[] byteArr = new byte[(int) inFile.length()];
        boolean returnValue = Boolean.FALSE;//Default to write failed

        try
        {
            inStream = new FileInputStream(inFile);
            new DataInputStream(inStream).readFully(byteArr);
            stream.write(byteArr);
            stream.flush();
            returnValue = Boolean.TRUE;//Write was successful
            Log.d(TAG, "Writing to stream was successful.");
        } catch (IOException e)
        {
            Log.d(TAG, "Writing to stream failed.");
        } finally
        {
            // Once the file has been opened, the caller's stream is closed here as well, so it
            // cannot be reused afterwards.
            if (inStream != null)
            {
                try
                {
                    inStream.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                } finally
                {
                    if (stream != null)
                    {
                        try
                        {
                            stream.close();
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return returnValue;
    }

    /**
     * Writes contents of a stream into a file
     *
     * @param stream     the stream to be read
     * @param outputFile the file to write to
     * @return <code>true</code> if write was successful
     */
    public static boolean writeFromStreamToFile(InputStream stream, File outputFile)
    {
        int readLength = 0;
        // Copies in 16 KiB chunks until read returns -1.
        byte[] byteArr = new byte[16384];
        FileOutputStream outStream = null;
        boolean returnValue = Boolean.FALSE;//Default to write failed

        try
        {
            //Wipe the file to get ready for a fresh download
            PrintWriter writer = new PrintWriter(outputFile);
            writer.print("");
            writer.close();

            outStream = new FileOutputStream(outputFile);

            while ((readLength = stream.read(byteArr, 0, byteArr.length)) != -1)
            {
                outStream.write(byteArr, 0, readLength);
            }
            outStream.flush();
            // True only after every chunk was written and flushed. A failure while closing
            // afterwards does not change the result.
            returnValue = Boolean.TRUE;//Write was successful
            Log.d(TAG, "Writing to file was successful.");
        } catch (IOException e)
        {
            Log.d(TAG, "Writing to file failed.");
        } finally
        {
            // The caller's input stream is always closed here. The output file is closed only
            // inside this branch.
            if (stream != null)
            {
                try
                {
                    stream.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                } finally
                {
                    if (outStream != null)
                    {
                        try
                        {
                            outStream.close();
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
        return returnValue;
    }
}
