/*
 * Handles the withdrawHeart command. An op, or a sender with the hearts.* permission, who names
 * exactly one player lowers that player's health scale by 2, which is one heart. Any other sender
 * or argument count only gets a red message.
 */
package com.cyvivio.hearts.Command;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class withdrawHeartCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(sender.hasPermission("hearts.*") || sender.isOp()) {

            if (args.length == 1) {
                // As in GiveHeartCommand, an offline player lands in the catch.
                try {
                    Player player = Bukkit.getPlayer(args[0]);

                    //se quita el corazón con .setHealthScale();
                    player.setHealthScale(player.getHealthScale() - 2);
                } catch (Exception ce) {
                    sender.sendMessage(ChatColor.RED + "The player have never joined to the server");
                }
            } else {

                sender.sendMessage(ChatColor.RED + "Incorrect syntax, use: /withdrawHeart (player name)");
            }

        }else {

            sender.sendMessage(ChatColor.RED + "you cannot execute this command!");
            // Returning false makes the server also send the command's usage text, so a refused
            // sender sees both messages; the syntax and unknown-player paths return true and send
            // only their own line.
            return false;
        }

        return true;
    }
}
