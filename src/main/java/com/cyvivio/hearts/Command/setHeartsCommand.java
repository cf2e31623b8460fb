/*
 * Handles /setHearts. An authorised sender gives a player name and a heart count, and the player's
 * health scale is set to twice that count.
 */
package com.cyvivio.hearts.Command;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setHeartsCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        //Si tiene permisos entonces.
        if(sender.hasPermission("hearts.*") || sender.isOp()) {

            if (args.length == 2) {
                try {
                    Player player = Bukkit.getPlayer(args[0]);

                    //segun el comando /setHeart (jugador) (numero)
                    player.setHealthScale(Integer.parseInt(args[1]) * 2);
                } catch (Exception ce) {
                    sender.sendMessage(ChatColor.RED + "Incorrect syntax, use: /setHearts (player) (number of hearts) ");
                }
            } else {

                sender.sendMessage(ChatColor.RED + "Incorrect syntax, use: /setHearts (player) (number of hearts)");
            }

        }else {

            sender.sendMessage(ChatColor.RED + "you cannot execute this command!");
            return false;
        }

        return true;
    }
}
