package unnamed;

/**
 * The command type BaseCommand implements; written from it with no members, as BaseCommand declares none.
 */
public interface Command {
}
