/*
 * An empty interface; ClientProxy and CommonProxy both implement it.
 */
package ded.betternetherportal.proxy;

public interface IProxy {
}
