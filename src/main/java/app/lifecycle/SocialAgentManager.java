/*
 * Holds and dispatches pluggable social agent modules. init() reads configured asset entries to
 * collect class names, builds each ModuleBase subclass by reflection, and adds a module to the
 * list once that module runs the Runnable it was given; it then reads an asset XML to choose the
 * default agent type. The public request methods (share, invite, login, user info and others) find
 * a module by its getType() value, most of them inside a Runnable posted through UiThread.post2,
 * and return results through callbacks or SocialResultBridge. Activity events are passed to every
 * loaded module, and an appid value is pushed to callbacks that registered before it was set.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.itoc.SocialResultBridge;
import com.mv.bl.StringDecoder;

import app.ads.sdk.SdkManager;
import app.config.settings.ConfigStore;
import app.util3.AssetCacheLoader;
import app.util3.LogHelper;
import app.util3.UiThread;
import app.support.text.codec.impl.TextDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class SocialAgentManager {
	
	/**
	 * Volatile so that a value set by setWxAppid is seen by registerWxConfigCallback on another
	 * thread. While it is empty, new callbacks are queued instead of answered.
	 */
	private volatile String wxAppid;
	/**
	 * Module class names gathered by loadIds. It is static and cleared at the start of each scan
	 * that has a context, so it holds only the latest scan.
	 */
	private static final List<String> cachedView = new ArrayList<String>(){};
	/**
	 * Shared instance, created lazily by getInstance.
	 */
	private static SocialAgentManager instance = null;
	/**
	 * Callbacks waiting for the appid, created on first registration. Because the list is
	 * copy-on-write, flushWxAppid can remove entries while it loops, since the loop walks a
	 * snapshot.
	 */
	private CopyOnWriteArrayList<TextCallback> wxConfigCallbacks;
	/**
	 * Listeners for mini program and app launch results, notified in registration order by the two
	 * dispatch methods.
	 */
	private List<ReportListener> miniProgramCallbacks;
	/**
	 * Passes the current appid to each queued callback and removes it, so a later flush does not
	 * notify it again. The class lock makes concurrent flushes run one at a time. A missing or
	 * empty list only logs.
	 */
	private void flushWxAppid(){
		synchronized (SocialAgentManager.class) {
			if(wxConfigCallbacks==null || wxConfigCallbacks.size()==0){
				LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 54), StringDecoder.decodeString(new byte[]{}, 115));
				return;
			}

			for(TextCallback l : wxConfigCallbacks){
				l.onText(wxAppid);
				wxConfigCallbacks.remove(l);
			}
		}
	}
    /**
     * Loaded modules in the order they were added. getAgent returns the first module whose type
     * matches, so a later module with the same type is never found.
     */
    private List<ModuleBase> modules = new ArrayList<ModuleBase>();
    /**
     * Guards init so that modules are loaded only once per manager.
     */
    private boolean inited = false;

    // Collects the module class names listed in the configured asset entries.
    private void loadIds(final Context ctx) {

    	LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 25), StringDecoder.decodeString(new byte[]{}, 15));
    	// A null context leaves cachedView untouched. Otherwise the list is cleared before the
    	// scan, so a scan that fails early leaves it empty.
    	if(ctx == null)return;
    	cachedView.clear();
       try {
    	   String assetName = null;
    	   
    	   ConfigStore config = ConfigStore.INSTANCE;
    	   // The asset location is read from ConfigStore under a fixed key, and whatever comes
    	   // back is passed to AssetCacheLoader unchanged.
    	   assetName = config.getString(StringDecoder.decodeString(new byte[] { 39, 69, 20, 118, 29, 74, 57, -2, -104, -99, -61, 63, 4 }, 186));
    	   
		   LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 233), TextDecoder.decode(new byte[]{}, 26)+assetName);
		   // Each returned entry is parsed as the full text of one XML document, not as a file
		   // name.
		   List<String> res = AssetCacheLoader.listAssetEntries(ctx, assetName);
		   LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 79), TextDecoder.decode(new byte[]{}, 44)+res);
		   // With no entries, init has no class names to load.
		   if(res==null || res.size()==0){
			   LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 92), StringDecoder.decodeString(new byte[]{}, 30));
			   return;
		   }
		 
		   // For each entry, the text is parsed and the text content of the first element with the
		   // wanted tag under the root is kept as a class name. An entry without that tag adds
		   // nothing. A parse error in one entry leaves the loop, so the remaining entries are
		   // skipped.
		   for(String content : res){

	           DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
	           DocumentBuilder builder = docFactory.newDocumentBuilder();
	           // getBytes() encodes the text with the platform default charset before the parser
	           // reads it.
	           InputStream is = new ByteArrayInputStream(content.getBytes());
	           Document doc = builder.parse(is);
	           
	           Element rootView = doc.getDocumentElement();
	           
	           if(rootView == null)continue;
	           
	           LogHelper.debugPlain(TextDecoder.decode(new byte[] { 52, 52, 122, 116, 105, 101, 67, 121, 55, 83, 100, 112, 90, 68, 72, 78, 57, 119, 61, 61, 10 }, 6),
	        		   TextDecoder.decode(new byte[] { 55, 73, 80, 103, 105, 99, 67, 90, 55, 105, 116, 47, 89, 72, 76, 76, 115, 56, 109, 98, 76, 65, 61, 61, 10 }, 132));
	           // item(0) takes the first match in document order, so any later matches in the same
	           // entry are ignored.
	           Element nitems = (Element)rootView.getElementsByTagName(TextDecoder.decode(new byte[]{}, 169)).item(0);
	           if(nitems != null){
	        	   cachedView.add(nitems.getTextContent());
	        	   LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 27),
	        			   TextDecoder.decode(new byte[] { 74, 107, 99, 105, 83, 105, 120, 109, 79, 118, 67, 57, 116, 75, 89, 70, 98, 81, 61, 61, 10 }, 123) + nitems.getTextContent());
	           }
		   }
    	   
       } catch (IOException e) {
           // Checked IO and parser failures are printed and swallowed, so init carries on with the
           // names collected so far.
           e.printStackTrace();
       } catch (ParserConfigurationException e) {
           e.printStackTrace();
       } catch (SAXException e) {
           e.printStackTrace();
       } catch (Throwable e) {
    	   LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 64), StringDecoder.decodeString(new byte[]{}, 29));
    	   // Any other Throwable is logged and rethrown, so it leaves init after inited has
    	   // already been set.
    	   throw e;
       }
       LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 139), TextDecoder.decode(new byte[]{}, 26));
    }


    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static SocialAgentManager getInstance() {
        if (instance == null) {
            instance = new SocialAgentManager();
        }
        return instance;
    }


    /**
     * Runs at most once per instance, under the instance lock. It scans for class names, loads
     * each one, and then sets defaultType. A module joins the list only when its runOnContext
     * callback runs, and init does not wait for that callback.
     */
    public void init() {
    	synchronized (this) {
    		if (inited) {
    			return;
    		}
            // Set before loading starts, so a failure during loading is not retried by a later
            // call.
            inited = true;
    		Context ctx = SdkManager.instance().getContext();
    		loadIds(ctx);
    		
    		// Classes are loaded in scan order, but the list order depends on when each module's
    		// runOnContext callback adds it.
    		for(String className : cachedView){
    			loadModule(className);
    		}
    		// Value kept when the asset is missing or unreadable, or holds a name that matches
    		// none of the four. For example, an unmatched name leaves type 1.
    		defaultType = 1;
			try {
			    // an asset XML may override the default agent type
				InputStream mainfestXML;
				mainfestXML = SdkManager.instance().getContext().getAssets().open(StringDecoder.decodeString(new byte[]{}, 197));
				
			    DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		        DocumentBuilder builder;

		            builder = docFactory.newDocumentBuilder();
		        
		        Document doc = builder.parse(mainfestXML);
		        
		        Element rootView = doc.getDocumentElement();
		        
		        if(rootView != null){
		        	Element nitems = (Element)rootView.getElementsByTagName(StringDecoder.decodeString(new byte[]{}, 172)).item(0);
		        	if(nitems != null){
		        		// The text is compared case-insensitively against four names, which map to
		        		// types 1 to 4 in the order they are tested.
		        		String chn = nitems.getTextContent();
		        		
		        		if(chn.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 29))){
		        			defaultType = 1;
		        		}else if(chn.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 227))){
		        			defaultType = 2;
		        		}
		        		else if(chn.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 146))){
		        			defaultType = 3;
		        		}
		        		else if(chn.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 173))){
		        			defaultType = 4;
		        		}
		        	}
		        }
			} catch (Exception e) {
				// keep the current default agent type
			}
    	}
    }
    
    /**
     * Type used by getDefaultAgent. It stays 0 until init sets it.
     */
    private int defaultType = 0;
    

	/**
	 * Loads the class by name through this class's loader and creates an instance with the no-arg
	 * constructor, but only if the class is a ModuleBase. Other classes, a null name and any
	 * exception while loading or constructing are skipped without notice. The module is added
	 * inside the Runnable passed to runOnContext, not in this method.
	 */
	private void loadModule(String className) {
		LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 208), 
				TextDecoder.decode(new byte[]{}, 252) + className);
		
		if(className == null)return;
		
		Class<?> baseClms = ModuleBase.class;
		ClassLoader loader = this.getClass().getClassLoader();
		try {
			Class<?> clms = loader.loadClass(className);
			
			if(baseClms.isAssignableFrom(clms)){

				final ModuleBase module = (ModuleBase)clms.newInstance();
				
				LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 208), 
						 TextDecoder.decode(new byte[]{}, 66));
				module.runOnContext(SdkManager.instance().getContext(), new Runnable(){

					@Override
					public void run() {
						LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 74),
								StringDecoder.decodeString(new byte[]{}, 113) + className);
						 // Adds to the list of the enclosing manager, the one that loaded the
						 // module, rather than the one getInstance returns.
						 getModules(SocialAgentManager.this).add(module);
					}});
				
			}
			
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Raw-typed accessor that returns the live module list itself, so callers can change it, as
	 * loadModule does.
	 */
	public static List getModules(SocialAgentManager manager)
    {
        return manager.modules;
    }

	/**
	 * Scans in list order and returns null when no module reports the type; the callers in this
	 * class check for null before using the result.
	 */
	public ModuleBase getAgent(int type) {
		for (ModuleBase module : modules) {
			if (module.getType() == type) {
				return module;
			}
		}
		return null;
	}

	/**
	 * Returns null before init, or when no loaded module has the configured type.
	 */
	public ModuleBase getDefaultAgent() {
		return getAgent(defaultType);
	}

	/**
	 * Each activity method from here on passes its event to every module currently in the list, in
	 * list order, through the ModuleBase method it calls.
	 */
	public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		for (ModuleBase module : modules) {
			module.onActivityResult(activity, requestCode, resultCode, data);
        }
	}

	public void activityOnConfigurationChanged(Activity activity, Configuration newConfig) {
		for (ModuleBase module : modules) {
			module.onConfigurationChanged(activity, newConfig);
        }
	}

	public void activityOnNewIntent(Activity activity, Intent intent) {
		for (ModuleBase module : modules) {
			module.onIntentReceived(activity, intent);
        }
	}

	public void activityOnRestart(Activity activity) {
		for (ModuleBase module : modules) {
			module.onActivityStop(activity);
        }
	}

	public void activityOnSaveInstanceState(Activity activity, Bundle outState) {
		for (ModuleBase module : modules) {
			module.onActivityRestore(activity, outState);
        }
	}

	public void activityonStart(Activity activity) {
		for (ModuleBase module : modules) {
			module.onActivityAttach(activity);
        }
	}

	public void activityOnResume(Activity activity) {
		for (ModuleBase module : modules) {
			module.onActivityLeave(activity);
        }
	}

	public void activityOnPause(Activity activity) {
		for (ModuleBase module : modules) {
			module.onActivityDestroy(activity);
        }
	}

	/**
	 * Runs init first, so the first activity created loads the modules. Only modules already in
	 * the list at this moment receive onActivityStart.
	 */
	public void activityOnCreate(Activity activity) {
		init();
		for (ModuleBase module : modules) {
			module.onActivityStart(activity);
        }
	}

	public void activityOnDestroy(Activity activity) {
		for (ModuleBase module : modules) {
			module.onActivityPause(activity);
        }
	}

	public void activityOnStop(Activity activity) {
		for (ModuleBase module : modules) {
			module.onActivityStop(activity);
        }
	}
	
	/**
	 * An unknown type is ignored inside the posted Runnable.
	 */
	public void openApplication(final int type) {
		UiThread.post2(new Runnable() {
			@Override
			public void run() {
				ModuleBase module = SocialAgentManager.getInstance().getAgent(type);
				if (module != null) {
					module.onCreateExtra();
				}
			}
		});
	}

	/**
	 * Acts only when data is non-null and holds the checked key. The agent type is read with
	 * Integer.parseInt, so a non-numeric value throws inside the posted Runnable. The module's
	 * answer is only logged, using the state's message.
	 */
	public void shareWithDialog(final HashMap<String, String> data) {
		UiThread.post2(new Runnable() {
			@Override
			public void run() {
				if(data!=null && data.get(StringDecoder.decodeString(new byte[]{}, 33)) != null){
					ModuleBase module = SocialAgentManager.getInstance().getAgent(Integer.parseInt(data.get(TextDecoder.decode(new byte[]{}, 22))));
					if(module!=null){
						module.handleRequest(data, new ResultCallback() {
							
							@Override
							public void onModuleInfo(ModuleState state) {
								if(state!=null){
									Log.i(TextDecoder.decode(new byte[]{}, 136), TextDecoder.decode(new byte[]{}, 200) + state.getMessage());
								}
							}
						});
					}
				}
			}
		});
	}
	
	/**
	 * Same lookup as the one-argument form, but the caller's callback receives the result. The
	 * callback is never called when the data, the key or the module is missing.
	 */
	public void shareWithDialog(final HashMap<String, String> data, final ResultCallback callback) {
		UiThread.post2(new Runnable() {
			@Override
			public void run() {
				if(data!=null && data.get(TextDecoder.decode(new byte[]{}, 65)) != null){
					ModuleBase module = SocialAgentManager.getInstance().getAgent(Integer.parseInt(data.get(StringDecoder.decodeString(new byte[]{}, 221))));
					if(module!=null){
						module.handleRequest(data, callback);
					}
				}
			}
		});
	}
	
	/**
	 * Works like shareWithDialog but sends through dispatchRequest; the result is only logged.
	 */
	public void share(final HashMap<String, String> data) {
		UiThread.post2(new Runnable() {

			@Override
			public void run() {
				if(data!=null && data.get(TextDecoder.decode(new byte[]{}, 28)) != null){
					ModuleBase module = SocialAgentManager.getInstance().getAgent(Integer.parseInt(data.get(StringDecoder.decodeString(new byte[]{}, 250))));
					if(module!=null){
						module.dispatchRequest(data, new ResultCallback() {
							
							@Override
							public void onModuleInfo(ModuleState state) {
								if(state!=null){
									Log.i(StringDecoder.decodeString(new byte[]{}, 203), StringDecoder.decodeString(new byte[]{}, 102) + state.getMessage());
								}
							}
						});
					}
				}
			}
		});
	}
	
	/**
	 * The caller's callback gets the dispatchRequest result and is not called when nothing
	 * matches.
	 */
	public void share(final HashMap<String, String> data, final ResultCallback callback) {
		UiThread.post2(new Runnable() {

			@Override
			public void run() {
				if(data!=null && data.get(TextDecoder.decode(new byte[]{}, 226)) != null){
					ModuleBase module = SocialAgentManager.getInstance().getAgent(Integer.parseInt(data.get(StringDecoder.decodeString(new byte[]{}, 158))));
					if(module!=null){
						module.dispatchRequest(data, callback);
					}
				}
			}
		});
	}
	
	/**
	 * Sends through sendRequest with a callback that ignores the result, so the caller learns
	 * nothing of the outcome.
	 */
	public void invite(final HashMap<String, String> data) {
		UiThread.post2(new Runnable() {

			@Override
			public void run() {
				if(data!=null && data.get(TextDecoder.decode(new byte[]{}, 74)) != null){
					ModuleBase module = SocialAgentManager.getInstance().getAgent(Integer.parseInt(data.get(TextDecoder.decode(new byte[]{}, 189))));
					if(module!=null){
						module.sendRequest(data, new ResultCallback() {
							
							@Override
							public void onModuleInfo(ModuleState state) {
								
							}
						});
					}
				}
			}
		});
	}
	
	/**
	 * Runs on the calling thread, not posted. It returns false when the map, the key or the module
	 * is missing, and otherwise the module's isSupported value.
	 */
	public Boolean inviteEnable(HashMap<String, String> hashMap) {
		Boolean valie = false;
		if(hashMap!=null && hashMap.get(StringDecoder.decodeString(new byte[]{}, 245)) != null){
			ModuleBase module = SocialAgentManager.getInstance().getAgent(Integer.parseInt(hashMap.get(StringDecoder.decodeString(new byte[]{}, 174))));
			if(module!=null)
				valie = module.isSupported();
		}
		return valie;
	}
	
	/**
	 * Unlike the task-based login overloads, a missing module is reported by calling the callback
	 * with null, so the callback has to accept a null state.
	 */
	public void login(final int type, final ResultCallback callback) {
		UiThread.post2(new Runnable(){

			@Override
			public void run() {
				ModuleBase module = SocialAgentManager.getInstance().getAgent(type);
				if(module!=null){
					module.onModuleInfoReady(callback);
				}else{
					callback.onModuleInfo(null);
				}
			}
		});
	}

	/**
	 * Runs on the calling thread. It returns null when the module is missing or createInfo returns
	 * null, and otherwise a new map filled from the state.
	 */
	public HashMap<String,String> getLoginResult(int type) {
		HashMap<String, String> map = null;
		ModuleBase module = SocialAgentManager.getInstance().getAgent(type);
		if (module != null) {
			ModuleState loginInfo = module.createInfo();
			if (loginInfo != null) {
				map = new HashMap<String, String>();
				loginInfo.fillInfo(map);
			}
		}
		return map;
	}

	
	/**
	 * Called directly, not posted. The module's answer is turned into a map and sent to
	 * SocialResultBridge.onPermissionResult; nothing is sent when the module is missing.
	 */
	public void askPeopleForSomething(
			final int peopleId,
			final String[] someThings,
			final String promptForUser,
			String tag, final int type){
		
		ModuleBase module = SocialAgentManager.getInstance().getAgent(type);
		if (module != null) {
			module.onPermissionsResult(peopleId, someThings, promptForUser, tag, new ResultCallback() {

				@Override
				public void onModuleInfo(ModuleState state) {
					HashMap<String,String> map = new HashMap<String,String>();
					state.fillInfo(map);
					SocialResultBridge.onPermissionResult(map);
				}
			});
		}
		
	}
	
	/**
	 * The result goes to SocialResultBridge through LoginTask and LoginTaskCallback, not to a
	 * callback supplied by the caller.
	 */
	public void login(final int type) {
		UiThread.post2(new LoginTask(this, type));
	}

	/**
	 * Posts an AgentActionTask with saveType as its action; the result is also reported as a login
	 * result.
	 */
	public void login(final int type, final int saveType) {
		UiThread.post2(new AgentActionTask(this, type, saveType));
	}
	
	/**
	 * Resets the module inside the posted Runnable; an unknown type does nothing.
	 */
	public void logout(final int type) {
		UiThread.post2(new Runnable(){

			@Override
			public void run() {
				ModuleBase module = SocialAgentManager.getInstance().getAgent(type);
				if(module!=null){
					module.reset();
				}
			}
		});
	}

	/**
	 * A missing module is reported as a null state, as in login(type, callback).
	 */
	public void updateUserInfo(final int type, final ResultCallback callback) {
		UiThread.post2(new Runnable(){

			@Override
			public void run() {
				ModuleBase module = SocialAgentManager.getInstance().getAgent(type);
				if(module!=null){
					module.onModuleAction(callback);
				}else{
					callback.onModuleInfo(null);
				}
			}
		});
	}

	/**
	 * An idx of 0 makes the task call onModuleAction, and any other value makes it call onIndexed;
	 * the result goes to SocialResultBridge.
	 */
	public void updateUserInfo(final int type, final int idx) {
		UiThread.post2(new UserInfoRefreshTask(this, type, idx));
	}

	/**
	 * Runs on the calling thread and passes info to handleRequest with a null callback, so no
	 * result comes back through this path.
	 */
	public void setUserInfo(int type, HashMap<String, String> info)     {

        ModuleBase module = SocialAgentManager.getInstance().getAgent(type);
        
        if (module != null) {
            module.handleRequest(info, null);
        }
        
    }

	/**
	 * Works like getLoginResult, except that the state comes from createModuleState.
	 */
	public HashMap<String, String> getUserInfo(int type) {
		HashMap<String, String> map = null;
		ModuleBase module = SocialAgentManager.getInstance().getAgent(type);
		if (module != null) {
			ModuleState moduleState = module.createModuleState();
			if (moduleState != null) {
				map = new HashMap<String, String>();
                moduleState.fillInfo(map);
			}
		}
		
		return map;
	}


    /**
     * This check and the two below return false for an unknown type; otherwise they return
     * isActive, isReady and isRunning in turn.
     */
    public boolean isInited(int type) {
        ModuleBase module = SocialAgentManager.getInstance().getAgent(type);

        return module == null ? false : module.isActive();
    }
    
    public boolean isSupportSocialAgent(final int type) {
        ModuleBase module = SocialAgentManager.getInstance().getAgent(type);

        return module == null ? false : module.isReady();
    }

    public boolean isLogined(final int type) {
        ModuleBase module = SocialAgentManager.getInstance().getAgent(type);

        return module == null ? false : module.isRunning();
    }
    

	
	/**
	 * When the appid is already set, the callback is answered at once on the caller's thread;
	 * otherwise it is queued until setWxAppid flushes. A null callback is ignored, although the
	 * list is still created first.
	 */
	public void registerWxConfigCallback(final TextCallback callback){
    	
    	if(wxConfigCallbacks == null){
    		wxConfigCallbacks = new CopyOnWriteArrayList<TextCallback>();
    	}
    	
    	if(callback == null)return;
    	
    	if(!TextUtils.isEmpty(wxAppid)){
    		callback.onText(wxAppid);
    	}else{
    		wxConfigCallbacks.add(callback);
    	}
    }
    
    /**
     * Null listeners are dropped. The same listener can be registered more than once and is then
     * notified once per registration.
     */
    public void registerMiniProgramCallbacks(final ReportListener callback){
		if(miniProgramCallbacks == null){
			miniProgramCallbacks = new ArrayList<ReportListener>();
		}
		if(callback!=null){
			miniProgramCallbacks.add(callback);
		}
	}
    
    /**
     * Calls onStatus on each listener; nothing happens when there are no listeners.
     */
    public void dispatchLaunchMiniProgramResult(final int state, final String appid, final String openid){
		if(miniProgramCallbacks!=null && !miniProgramCallbacks.isEmpty()){
			for(ReportListener c : miniProgramCallbacks){
				if(c==null)continue;
				c.onStatus(state, appid,openid );
			}
		}
	}
    
    /**
     * Same pattern as above, but each listener's onReport is called.
     */
    public void dispatchLaunchAppResult(final String appai, final int err, final String form, final String openid){
		if(miniProgramCallbacks!=null && !miniProgramCallbacks.isEmpty()){
			for(ReportListener c : miniProgramCallbacks){
				if(c==null)continue;
				c.onReport(appai,err ,form, openid);
			}
		}
	}
    
    /**
     * Stores the value and then flushes, so callbacks queued before now receive it. Callbacks
     * registered later receive it directly as long as it is non-empty.
     */
    public void setWxAppid(String ids)     {
        wxAppid = ids;
        flushWxAppid();
    }
	
	/**
	 * Always targets the module of type 1 and sends number and message under fixed keys through
	 * sendRequest. If that module is missing, the callback is called with null.
	 */
	public void openWxCustomer(final String number, final String message, final ResultCallback callback) {
		UiThread.post2(new Runnable(){

			@Override
			public void run() {
				ModuleBase module = SocialAgentManager.getInstance().getAgent(1);
				if(module!=null){
					HashMap<String, String> payload = new HashMap<String, String>();
					payload.put("number", number);
					payload.put("message", message);
					module.sendRequest(payload, callback);
				}else{
					callback.onModuleInfo(null);
				}
			}
		});
	}
	
	/**
	 * Called directly, not posted. If the path contains one given substring, another substring is
	 * removed from it before putPair; a null or empty path is passed on unchanged.
	 */
	public void launchMiniProgram(final int type, final String orgi, final String path){
        ModuleBase module = SocialAgentManager.getInstance().getAgent(type);
        if(module!=null){
        	module.putPair(orgi, !TextUtils.isEmpty(path) && path.contains(TextDecoder.decode(new byte[]{}, 5))?path.replace(TextDecoder.decode(new byte[]{}, 109), "") : path);
        }
	}
	
	/**
	 * Acts only for type 3. getPackageInfo throws when the package is not installed, which sends
	 * control to the catch block that builds a URI from path instead of mid. An exception thrown
	 * by the second startActivity reaches the caller.
	 */
	public void launchPage(final int type, final String mid, final String path)    {
        if(type == 3){
        	// falls back to the second target when the package is missing or the first launch fails
        	try {
    			// Serves only to check that the package is installed; its return value is not
    			// used.
    			SdkManager.instance().getContext().getPackageManager().getPackageInfo(StringDecoder.decodeString(new byte[]{}, 24), 0);
    			
    			Uri content_url = Uri.parse(StringDecoder.decodeString(new byte[]{}, 215) + mid);
    			Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 238), content_url);
    			Context context = SdkManager.instance().getContext();
    			context.startActivity(intent);
    		}catch (Exception ex) {
    			Uri content_url = Uri.parse(StringDecoder.decodeString(new byte[]{}, 35) + path);
    			Intent intent = new Intent(StringDecoder.decodeString(new byte[]{}, 32), content_url);
    			Context context = SdkManager.instance().getContext();
    			context.startActivity(intent);
    		}
        }
    }


}
