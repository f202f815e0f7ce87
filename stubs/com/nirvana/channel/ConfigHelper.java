/* Stand-in for the game framework's ConfigHelper: reads channel.properties from the class path. */
package com.nirvana.channel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigHelper {
	private static Properties config;

	public static synchronized String getConfig(String key) {
		if (config == null) {
			config = new Properties();
			try (InputStream in = ConfigHelper.class.getClassLoader().getResourceAsStream("channel.properties")) {
				config.load(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return config.getProperty(key);
	}

	public static String getChannelID() {
		return getConfig("channel_id");
	}

	public static String getChannelInitUrl() {
		return getConfig("channel_init_url");
	}
}
