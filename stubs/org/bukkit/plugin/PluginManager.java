// Bukkit API stand-in, see README.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    // Not in the API: loads the plug-in whose plugin.yml is on the classpath, as a server loads its jar.
    public Plugin loadPlugin() throws ReflectiveOperationException {
        String main = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getMain();
        Plugin plugin = (Plugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        return plugin;
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    /**
     * Only calls onDisable, whereas Bukkit also unregisters the plug-in's listeners and cancels
     * its tasks.
     */
    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
    }

    /**
     * The plugin argument is ignored, so handlers are not tied to it or removed when it is
     * disabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    // Calls every @EventHandler method that takes this event's type; a failing one is logged.
    public void callEvent(Event event) {
        // Handlers run in registration order rather than by priority, and a cancelled event still
        // reaches every handler.
        for (Listener listener : new ArrayList<>(listeners)) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
