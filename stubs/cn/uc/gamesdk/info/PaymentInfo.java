// Stand-in for the UC game SDK's PaymentInfo: what the game asks to be paid.
package cn.uc.gamesdk.info;

public class PaymentInfo
{
    private String customInfo;
    private int serverId;
    private String roleId;
    private String roleName;
    private float amount;

    public String getCustomInfo()
    {
        return customInfo;
    }

    public void setCustomInfo(String customInfo)
    {
        this.customInfo = customInfo;
    }

    public int getServerId()
    {
        return serverId;
    }

    public void setServerId(int serverId)
    {
        this.serverId = serverId;
    }

    public String getRoleId()
    {
        return roleId;
    }

    public void setRoleId(String roleId)
    {
        this.roleId = roleId;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public void setRoleName(String roleName)
    {
        this.roleName = roleName;
    }

    public float getAmount()
    {
        return amount;
    }

    public void setAmount(float amount)
    {
        this.amount = amount;
    }
}
