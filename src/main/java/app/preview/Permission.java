/*
 * Immutable value holding two flags: whether screenshots are allowed and whether copying is
 * allowed. The no-argument constructor allows both.
 */
package app.preview;

public final class Permission
{
	public final boolean screenshotAllowed;
	public final boolean copyAllowed;

	public Permission()
	{
		this(true, true);
	}

	public Permission(boolean screenshotAllowed, boolean copyAllowed)
	{
		this.screenshotAllowed = screenshotAllowed;
		this.copyAllowed = copyAllowed;
	}

	/**
	 * Two permissions are equal only when both flags match. Any object that is not a Permission is
	 * unequal.
	 */
	@Override
	public final boolean equals(Object obj)
	{
		boolean flag;
		if(this == obj)
			flag = true;
		else
		if(!(obj instanceof Permission))
			flag = false;
		else
		if(screenshotAllowed != ((Permission) obj).screenshotAllowed)
			flag = false;
		else
		if(copyAllowed != ((Permission) obj).copyAllowed)
			flag = false;
		else
			flag = true;
		return flag;
	}

	@Override
	public final int hashCode()
	{
		boolean b = screenshotAllowed;
		boolean b1 = copyAllowed;
		// Each of the four flag combinations hashes differently: true/true gives 32, true/false
		// 31, false/true 1, and false/false 0.
		return (b ? 1 : 0) * 31 + (b1 ? 1 : 0);
	}

	@Override
	public final String toString()
	{
		// Example output: Permission(screenshotAllowed=true, copyAllowed=false).
		StringBuilder builder = new StringBuilder();
		builder.append("Permission").append("(screenshotAllowed=").append(screenshotAllowed).append(", copyAllowed=").append(copyAllowed).append(")");
		return builder.toString();
	}
}
