/*
 * Lazily creates one Texture per internal asset path and a single BitmapFont, and holds them until
 * clear disposes them all.
 */
package com.torranix.ui.cache;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;

/**
 * One texture per asset path, shared by the widgets, and the font that they write with.
 */
public class TextureCache {
	private static TextureCache instance;
	private final HashMap<String, Texture> textures = new HashMap<String, Texture>();
	private BitmapFont font;

	public static TextureCache getInstance() {
		if (instance == null) {
			instance = new TextureCache();
		}
		return instance;
	}

	/**
	 * destroy only forgets the instance. Call clear first to dispose its GL resources.
	 */
	public static void destroy() {
		instance = null;
	}

	public Texture get(String path) {
		Texture texture = textures.get(path);
		if (texture == null) {
			// A missing file makes the Texture constructor throw, and then nothing is stored.
			texture = new Texture(Gdx.files.internal(path));
			textures.put(path, texture);
		}
		return texture;
	}

	public BitmapFont getFont() {
		if (font == null) {
			font = new BitmapFont(Gdx.files.internal("font/hint.fnt"));
		}
		return font;
	}

	/**
	 * The disposed textures are also removed, so a later get loads them afresh. Widgets that still
	 * hold the old references must not draw them.
	 */
	public void clear() {
		for (Texture texture : textures.values()) {
			texture.dispose();
		}
		textures.clear();
		if (font != null) {
			font.dispose();
			font = null;
		}
	}
}
