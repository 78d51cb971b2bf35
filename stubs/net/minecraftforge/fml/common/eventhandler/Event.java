// Stand-in for Forge 1.12.2's Event: base of bus events (none here is canceled, so it holds nothing).
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
