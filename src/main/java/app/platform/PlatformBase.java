package app.platform;

import app.net.ConnectionFactory;

/**
 * Abstract base that adds no members to ConnectionFactory.
 */
public abstract class PlatformBase extends ConnectionFactory
{
    }
