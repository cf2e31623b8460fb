// Stand-in server console (see README): loads the plug-in that plugin.yml names on the stand-in
// server and turns each typed line into what a server would do. Not a server.
package console;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public final class Console {

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        PluginManager manager = server.getPluginManager();
        Plugin plugin = start(server);
        System.out.println("Type join|quit|die|use NAME, chat NAME /COMMAND, craft NAME KEY, a command, or stop");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            String[] words = line.trim().split(" +", 3);
            Player player = words.length > 1 ? server.getPlayer(words[1]) : null;
            if (player == null && List.of("quit", "die", "chat", "craft", "use").contains(words[0])) {
                System.out.println("No player online by that name");
                continue;
            }
            try {
                switch (words[0]) {
                    case "join" -> server.join(words[1]);
                    case "quit" -> server.quit(words[1]);
                    case "die" -> manager.callEvent(new PlayerDeathEvent(player));
                    // The chat command drops the first character and always dispatches the rest as
                    // a command, without checking for a leading slash, whereas a server treats a
                    // line without one as a chat message.
                    case "chat" -> server.dispatchCommand(player, words[2].substring(1));
                    case "craft" -> player.getInventory().setItemInMainHand(
                            server.getRecipe(NamespacedKey.fromString(words[2])).getResult());
                    case "use" -> manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR,
                            player.getInventory().getItemInMainHand()));
                    default -> server.dispatchCommand(server.getConsoleSender(), line);
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        manager.disablePlugin(plugin);
    }

    // Makes this server Bukkit's, then loads and enables the plug-in, as a server does at start.
    public static Plugin start(Server server) throws ReflectiveOperationException {
        Bukkit.setServer(server);
        Plugin plugin = server.getPluginManager().loadPlugin();
        server.getPluginManager().enablePlugin(plugin);
        return plugin;
    }
}
