/*
 * Adds no behaviour to the engine's GL view; its one constructor only passes the context up.
 */
package com.tencent.bbxhz;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The Lua game's GL view, which PolarClient makes the content.
 */
public class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {

	public LuaGLSurfaceView(Context context) {
		super(context);
	}
}
