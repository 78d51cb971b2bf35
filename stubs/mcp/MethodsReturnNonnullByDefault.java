// Stand-in for MCP's MethodsReturnNonnullByDefault: marks a class whose methods return non-null by default.
package mcp;

public @interface MethodsReturnNonnullByDefault {
}
