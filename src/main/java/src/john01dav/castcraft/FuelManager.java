/*
 * Keeps a table from item material to the fuel one unit of it is worth, filled with defaults on
 * enable.
 */
package src.john01dav.castcraft;

import java.util.HashMap;

import org.bukkit.Material;

public class FuelManager
{
    private HashMap<Material, Integer> fuelLevel = new HashMap<Material, Integer>();
   
    public void onEnable()
    {
        //Default Fuel Levels
        setItemFuelLevel(Material.COAL, 16);
        setItemFuelLevel(Material.IRON_INGOT, 32);
        setItemFuelLevel(Material.GOLD_INGOT, 64);
        setItemFuelLevel(Material.DIAMOND, 128);
        setItemFuelLevel(Material.COBBLESTONE, 1);
        setItemFuelLevel(Material.STONE, 2);
    }
   
    public int getItemFuelLevel(Material item)
    {
        // Unknown materials give -1, which callers treat as not usable for fuel.
        if(!fuelLevel.containsKey(item))
        {
            return -1;
        }
        return fuelLevel.get(item);
    }
   
    public void setItemFuelLevel(Material material, int level)
    {
        // Setting a material again replaces its earlier value.
        fuelLevel.put(material, level);
    }
}
