// Stand-in for a library's action-type enum (origin unknown; only its first three constants are switched on).
package unnamed;

public enum ActionType {
    CREATE,
    UPDATE,
    DELETE
}
