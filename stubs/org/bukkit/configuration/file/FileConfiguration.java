// Stand-in for the Bukkit server, not the real one: a YAML map kept in memory, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class FileConfiguration {

	/**
	 * Unlike Bukkit's class, which keeps nested sections and defaults, this stub holds only the
	 * raw parsed map and has no getters or setters.
	 */
	private Map<?, ?> values = new LinkedHashMap<>();

	public void load(File file) throws IOException, InvalidConfigurationException {
		Object loaded;
		try(Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			loaded = new Yaml().load(in);
		}catch(YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
		if(loaded != null && !(loaded instanceof Map)) {
			throw new InvalidConfigurationException(file + " is not a YAML map");
		}
		values = loaded == null ? new LinkedHashMap<>() : (Map<?, ?>) loaded;
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try(Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml().dump(values, out);
		}
	}
}
