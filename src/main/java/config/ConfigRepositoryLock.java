package config;

/**
 * The lock under which AppInitTask creates ConfigRepository.instance.
 */
public final class ConfigRepositoryLock {
}
