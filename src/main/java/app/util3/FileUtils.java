/*
 * Static helpers that read and write text from app resources, assets and files, and test or delete
 * paths. Failures mostly come back as "" or false, with exceptions only printed. readAssetText
 * relies on assetExists, and deleteRecursive and createFile rely on exists2. Text is decoded as
 * UTF-8 on KitKat and later, and with a charset named by a decoded string on older releases.
 */
package app.util3;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.base.BaseUtility;

import com.mv.bl.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class FileUtils extends BaseUtility
{
	static private final int BUFFER_SIZE = 1024;

	static private final String LABEL = app.codec.strings.StringDecoder.decodeString(new byte[] {}, 179);

	/**
	 * Loads the resource through the context class's class loader rather than AssetManager.
	 * readLine drops the line breaks, so lines are joined with no separator. A null context, a
	 * missing resource or an IOException all give "".
	 */
	static public String readResourceText(String fileName, Context appContext) 
	{
	    if (appContext == null) return "";
	    
		InputStream is = appContext.getClass().getClassLoader().getResourceAsStream(fileName);
		if (is == null) return "";
		
		String text;
		
		StringBuilder builder = new StringBuilder();
		BufferedReader br = new BufferedReader (new InputStreamReader (is));
		try 
		{
			while (br.ready()) 
			{
				builder.append(br.readLine());				
			}
			br.close();
			text = builder.toString();
		} catch (IOException ex) 
		{
			text = "";
		}
		
		return text;
	}
	
	static public String getFilesDirPath(Context context)
	{
	    return context.getFilesDir().getAbsolutePath();
	}

	static public void writeTextFile(String filePath, String text)
	{
	    try
	    {
	    	// Writes only when the external storage state equals a fixed decoded value; in any
	    	// other state it does nothing. The file is truncated, not appended to.
	    	if (android.os.Environment.getExternalStorageState().equals(StringDecoder.decodeString(new byte[] {}, 227)))
	    	{
            	FileOutputStream stream = new FileOutputStream(new File(filePath), false);            	
            	stream.write(text.getBytes(StringDecoder.decodeString(new byte[] {}, 222)));
            	stream.close();	    		
            }

	    } catch (Exception e)
	    {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * The return value reflects only the final delete of this path. A child that fails to delete
	 * makes the parent's delete fail because the directory is not empty. A missing path, or a
	 * directory that cannot be listed, returns false.
	 */
	static public boolean deleteRecursive(String path)
	{
        if (exists2(path))
        {
			File fileOrDirectory = new File(path);
			
			if (fileOrDirectory.isFile()) return fileOrDirectory.delete();

			if (fileOrDirectory.isDirectory())
			{
				File[] fileArray = fileOrDirectory.listFiles();
				if (fileArray == null) return false;
				
				for (File file : fileArray)
					deleteRecursive(file.getAbsolutePath());
				return fileOrDirectory.delete();
			}
        }
        
        return false;
	}
	
	/**
	 * Returns false if anything already exists at the path, including a directory, as well as on
	 * an IOException.
	 */
	static public boolean createFile(String path)
	{
		if (FileUtils.exists2(path)) return false;
		
		try 
		{
			return new File(path).createNewFile();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		return false;
	}
	
	static public String readAssetText(String fileName, Context context)
	{
		if (!assetExists(fileName, context)) return "";
		
		String result;
		
		try 
		{
			InputStream stream = context.getAssets().open(fileName);
			// Sizes the buffer from available() and reads it in a single call.
			byte[] buffer = new byte[stream.available()];
			stream.read(buffer);
			stream.close();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				result = new String(buffer, StandardCharsets.UTF_8);
			} else {
				result = new String(buffer, Charset.forName(StringDecoder.decodeString(new byte[] {}, 142)));
			}
		} catch (IOException e) 
		{
			e.printStackTrace();
			result = "";
		}
		
		return result;
	}

	static public boolean exists2(String filePath)
	{
		if (TextUtils.isEmpty(filePath)) return false;
		
		return new File(filePath).exists();
	}
	
	static public boolean isExistingDirectory(String directoryPath)
	{
		if (TextUtils.isEmpty(directoryPath)) return false;
		
		File directory = new File(directoryPath);
		return directory.exists() && directory.isDirectory();
	}

    /**
     * Gives false for a missing path, and for a regular file, because listFiles returns null for a
     * file.
     */
    static public boolean isNonEmptyDirectory(String directoryPath)
    {
        boolean result = false;

        File directory = new File(directoryPath);
        if (directory.exists()) {
            File[] files = directory.listFiles();
            result = files != null && files.length > 0;
        }

        return result;
    }

	static public String readFileText(String filePath)
	{
		// A missing file gives "". If opening the file fails, buf stays null and the result stays
		// "".
		if (!exists2(filePath))
		    return "";

		byte[] buf = null;
    	
		String result = "";
		
		FileInputStream stream = null;
		try 
		{
			stream = new FileInputStream(new File(filePath));
			buf = new byte[stream.available()];
			stream.read(buf);
		} catch(Exception e) 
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

		if (buf != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				result = new String(buf, StandardCharsets.UTF_8);
			}
			else {
				result = new String(buf, Charset.forName(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 35)));
			}
		}

		return result;
	}
	
	static public String getExternalFilesDirPath(Context context)
	{
		String externalPath = "";
		
		// getExternalFilesDir returns null when shared storage is unavailable, and this method
		// then returns "".
		File file = context.getExternalFilesDir(null);
		if (file != null) externalPath = file.getAbsolutePath();
		
		return externalPath;
	}
	
	static public boolean assetExists(String fileName, Context context) 
	{
		if (TextUtils.isEmpty(fileName)) return false;
		
		AssetManager assetManager = context.getAssets();
		String dir;
		
		boolean assetExists = false;
		
		try
		{
			// The path is split at the last separator into a directory and a final name. Because
			// the test is > 0, a separator at index 0 counts as no directory, and the root asset
			// folder is listed. The name must then equal a listed entry exactly, and an
			// IOException leaves the result false.
			if (fileName.lastIndexOf(StringDecoder.decodeString(new byte[] {}, 242)) > 0) 
			{
				dir = fileName.substring(0, fileName.lastIndexOf(StringDecoder.decodeString(new byte[] {}, 207)));
				fileName = fileName.substring(fileName.lastIndexOf(StringDecoder.decodeString(new byte[] {}, 105)) + 1, fileName.length());
			}
			else
			{
				dir = "";
			}

			String[] list = assetManager.list(dir);
			if (list != null) 
			{
				for (String f : list) 
				{					
			        if (f.equals(fileName)) 
			        {
			        	assetExists = true;
			            break;
			        }
				}
			}
		}
		catch(IOException e) 
		{
			e.printStackTrace();
		}
		
		return assetExists;
	}
}
