/*
 * Handles /giveHeart. A sender with the hearts.* permission or operator status names one player,
 * and that player's health scale goes up by two points, which is one heart.
 */
package com.cyvivio.hearts.Command;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GiveHeartCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {


        if(sender.hasPermission("hearts.*") || sender.isOp()) {

            //Si tiene permisos entonces.
            if (args.length == 1) {
                try {
                    // Every exception below ends in the same message. This includes the one thrown
                    // when getPlayer finds no online player by that name and returns null.
                    Player player = Bukkit.getPlayer(args[0]);

                    //se da el corazón con .setHealthScale();
                    player.setHealthScale(player.getHealthScale() + 2);
                } catch (Exception ce) {
                    sender.sendMessage(ChatColor.RED + "The player have never joined to the server");
                }
            } else {

                //en caso de que no ponga el /giveHeart bien
                sender.sendMessage(ChatColor.RED + "Incorrect syntax, use: /giveHeart (player name)");
            }

        }else {

             sender.sendMessage(ChatColor.RED + "you cannot execute this command!");
             return false;
        }

        return true;
    }
}
