/*
 * An IProxy implementation with no members, so it adds no behaviour.
 */
package ded.betternetherportal.proxy;

public class ClientProxy implements IProxy {
}
