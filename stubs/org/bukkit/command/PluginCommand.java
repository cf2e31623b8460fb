// Bukkit API stand-in, see README.
package org.bukkit.command;

public final class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    // An executor that returns false gets the usage from plugin.yml sent to the sender.
    public boolean execute(CommandSender sender, String label, String[] args) {
        // A missing executor throws here; Bukkit falls back to the owning plug-in.
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done) {
            sender.sendMessage(usage);
        }
        return done;
    }
}
